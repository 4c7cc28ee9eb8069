/*
 * Holds the four texts of the home maintenance section, set once through the constructor and read
 * through getters; nothing here changes them afterwards.
 */
package uk.co.elnero.android.core_data.backend.models.contentful.amfam_services_tab.home_maintenance_services;

/**
 * The home maintenance section from the CMS: its text and the button that links out.
 */
public class HomeMaintenanceServices {

  private String header;
  private String description;
  private String button_label;
  private String button_url;

  /**
   * Arguments go in the order header, description, button label, button URL; all are Strings, so
   * the compiler does not catch two that are swapped.
   */
  public HomeMaintenanceServices(String header, String description, String button_label, String button_url) {
    this.header = header;
    this.description = description;
    this.button_label = button_label;
    this.button_url = button_url;
  }

  public String getHeader() {
    return header;
  }

  public String getDescription() {
    return description;
  }

  public String getButton_label() {
    return button_label;
  }

  public String getButton_url() {
    return button_url;
  }
}
