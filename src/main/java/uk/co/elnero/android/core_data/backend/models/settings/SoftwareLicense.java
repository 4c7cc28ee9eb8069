package uk.co.elnero.android.core_data.backend.models.settings;

/**
 * An open-source component the app uses and its licence, from the bundled licenses.json.
 */
public class SoftwareLicense {

  private String name;
  private String license;

  public String getName() {
    return name;
  }

  public String getLicense() {
    return license;
  }
}
