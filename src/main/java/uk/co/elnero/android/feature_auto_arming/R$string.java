/*
 * Holds string resource ids as int constants, which are copied into the classes that use them at
 * compile time.
 */
package uk.co.elnero.android.feature_auto_arming;

public final class R$string {
  /**
   * The four auto_arming_location_services_dialog_* ids are separate constants.
   */
  public static final int auto_arming_location_services_dialog_cancel = 0x7f1300c7;

  public static final int auto_arming_location_services_dialog_message = 0x7f1300c8;

  public static final int auto_arming_location_services_dialog_ok = 0x7f1300c9;

  public static final int auto_arming_location_services_dialog_title = 0x7f1300ca;

  public static final int validation_field_required = 0x7f1308c0;
}
