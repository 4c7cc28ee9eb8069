/*
 * Holds view ids, action ids and destination ids for this module as int constants. Each is a
 * compile-time constant, so code that reads it gets the value copied in when it compiles. A change
 * to a value here reaches that code only after the code is rebuilt. The values are opaque keys.
 */
package uk.co.elnero.android.feature_auto_arming;

public final class R$id {
  /**
   * Constants are kept in alphabetical order by name, not by value. Each action_* name pairs two
   * names, for example homeMapFragment and batteryFragment.
   */
  public static final int action_addressFragment_to_homeMapFragment = 0x7f0a003f;

  public static final int action_autoArmingFragment_to_locationRationalFragment = 0x7f0a0042;

  public static final int action_batteryFragment_to_homeMapFragment = 0x7f0a004c;

  public static final int action_chat = 0x7f0a004f;

  public static final int action_helpFragment_to_homeMapFragment = 0x7f0a0062;

  public static final int action_homeMapFragment_to_batteryFragment = 0x7f0a0064;

  public static final int action_homeMapFragment_to_helpFragment = 0x7f0a0065;

  public static final int action_homeMapFragment_to_homeAddressFragment = 0x7f0a0066;

  public static final int action_homeMapFragment_to_mapFragment = 0x7f0a0067;

  public static final int action_mapFragment_to_homeMapFragment = 0x7f0a006d;

  public static final int autoArmingHomeMap = 0x7f0a0122;

  public static final int autoArmingInformation = 0x7f0a0123;

  public static final int autoArmingLocationSettings = 0x7f0a0126;

  public static final int autoArmingRadiusSlider = 0x7f0a0127;

  public static final int autoArmingScrollView = 0x7f0a0128;

  /**
   * batteryFragment, helpFragment and homeMapFragment are the same names that appear at either end
   * of the action_* ids above.
   */
  public static final int batteryFragment = 0x7f0a0144;

  public static final int batteryInfoImage = 0x7f0a0145;

  /**
   * batteryInfoImage2 is a constant of its own. Its value sits next to batteryInfoImage's, but
   * code should name it directly rather than compute it by offset from the other.
   */
  public static final int batteryInfoImage2 = 0x7f0a0146;

  public static final int btnAutoArmingCloseButton = 0x7f0a01cf;

  public static final int btnAutoArmingPermissionsRequired = 0x7f0a01d2;

  public static final int clPermissionsDialog = 0x7f0a030b;

  /**
   * The three etAutoArmingAddress* ids and etAutoArmingTown are four distinct constants, each
   * referenced by its own name.
   */
  public static final int etAutoArmingAddressLine1 = 0x7f0a0430;

  public static final int etAutoArmingAddressLine2 = 0x7f0a0431;

  public static final int etAutoArmingAddressPostcode = 0x7f0a0432;

  public static final int etAutoArmingTown = 0x7f0a0433;

  public static final int helpFragment = 0x7f0a04e2;

  public static final int homeMapFragment = 0x7f0a04f7;

  public static final int ivAutoArmingHome = 0x7f0a05ee;

  public static final int ivAutoArmingHomeAddressDetail = 0x7f0a05f0;

  public static final int ivAutoArmingHomeBatteryMessage = 0x7f0a05f1;

  public static final int ivAutoArmingHomeBatterySettings = 0x7f0a05f2;

  public static final int ivAutoArmingHomeMapArray = 0x7f0a05f3;

  public static final int ivAutoArmingLocationSettingsInfo = 0x7f0a05f4;

  public static final int ivAutoArmingMap = 0x7f0a05f5;

  public static final int ivInfoBackArrow = 0x7f0a05f9;

  public static final int ivInfoClose = 0x7f0a05fa;

  public static final int ivTickNotSelected = 0x7f0a05fb;

  public static final int ivTickSelected = 0x7f0a05fc;

  /**
   * layoutDivider through layoutDivider3 are four separate ids. The unsuffixed name is one of
   * them, not a base that the numbered ones are derived from.
   */
  public static final int layoutDivider = 0x7f0a0628;

  public static final int layoutDivider1 = 0x7f0a0629;

  public static final int layoutDivider2 = 0x7f0a062a;

  public static final int layoutDivider3 = 0x7f0a062b;

  public static final int mvAutoArmingRadiusMap = 0x7f0a077d;

  public static final int nav_host_fragment = 0x7f0a078b;

  public static final int pbAutoArmingHomeAddress = 0x7f0a07e3;

  public static final int pbAutoArmingSaveAddress = 0x7f0a07e4;

  /**
   * The numbered tvAutoArmingBatteryText*, tvAutoArmingHelpText* and tvAutoArmingInstructions* ids
   * are separate constants; their suffixes are only part of the names.
   */
  public static final int tvAutoArmingBatteryText = 0x7f0a0a25;

  public static final int tvAutoArmingBatteryText1 = 0x7f0a0a26;

  public static final int tvAutoArmingBatteryText2 = 0x7f0a0a27;

  public static final int tvAutoArmingHelpText = 0x7f0a0a28;

  public static final int tvAutoArmingHelpText1 = 0x7f0a0a29;

  public static final int tvAutoArmingHelpText2 = 0x7f0a0a2a;

  public static final int tvAutoArmingHelpText3 = 0x7f0a0a2b;

  public static final int tvAutoArmingInformation = 0x7f0a0a2d;

  public static final int tvAutoArmingInstructions1 = 0x7f0a0a2e;

  public static final int tvAutoArmingInstructions2 = 0x7f0a0a2f;

  public static final int tvAutoArmingInstructions3 = 0x7f0a0a30;

  public static final int tvAutoArmingLocationInfo = 0x7f0a0a31;

  public static final int tvAutoArmingRadius = 0x7f0a0a32;

  public static final int tvAutoArmingTitle1 = 0x7f0a0a33;

  /**
   * The tvInfo* ids that follow are listed together only because of alphabetical order.
   */
  public static final int tvInfoCancelText = 0x7f0a0a38;

  public static final int tvInfoDoneText = 0x7f0a0a39;

  public static final int tvInfoDontOptimiseText = 0x7f0a0a3a;

  public static final int tvInfoOptimiseText = 0x7f0a0a3b;

  public static final int tvInfoText = 0x7f0a0a3c;

  public static final int tvInfoText2 = 0x7f0a0a3d;

  public static final int tvInfoTextCursor = 0x7f0a0a3e;

  public static final int tvPermissionsDialogTitle = 0x7f0a0a41;

  public static final int tvSliderMiddle = 0x7f0a0a43;

  public static final int tvSliderMinus = 0x7f0a0a44;

  public static final int tvSliderPlus = 0x7f0a0a45;
}
