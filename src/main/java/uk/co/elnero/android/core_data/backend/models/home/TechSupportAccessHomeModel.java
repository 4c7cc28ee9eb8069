package uk.co.elnero.android.core_data.backend.models.home;

import com.google.gson.annotations.SerializedName;

/**
 * The body that changes a home's support staff access: {"home": {"tech_support_access": b}}.
 */
public class TechSupportAccessHomeModel {

  @SerializedName("home") private TechSupportAccessModel home;

  public TechSupportAccessHomeModel(TechSupportAccessModel home) {
    this.home = home;
  }

  public TechSupportAccessModel getHome() {
    return home;
  }
}
