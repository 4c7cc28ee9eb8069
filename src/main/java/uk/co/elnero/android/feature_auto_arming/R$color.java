/*
 * Holds color resource ids as int constants; as compile-time constants, their values are copied
 * into the classes that read them.
 */
package uk.co.elnero.android.feature_auto_arming;

public final class R$color {
  public static final int colorAccent = 0x7f06007d;

  public static final int map_blue_color = 0x7f060187;

  public static final int map_blue_color_transparent = 0x7f060188;

  public static final int settings_gray_color = 0x7f060342;
}
