/*
 * Holds dimension resource ids as int constants that are copied into referencing classes when they
 * compile.
 */
package uk.co.elnero.android.feature_auto_arming;

public final class R$dimen {
  public static final int big_radius = 0x7f07006f;

  public static final int map_radius_stroke = 0x7f0701f5;

  public static final int small_radius = 0x7f070376;
}
