package uk.co.elnero.android.core_data.backend.models.contentful.amfam_services_tab.support;

/**
 * The support team's working hours from the CMS, as three lines of text.
 */
public class SupportWorkingHours {

  private String line1;
  private String line2;
  private String line3;

  public SupportWorkingHours(String line1, String line2, String line3) {
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
  }

  public String getLine1() {
    return line1;
  }

  public String getLine2() {
    return line2;
  }

  public String getLine3() {
    return line3;
  }
}
