/*
 * Holds the colorAccent id as a compile-time int constant.
 */
package uk.co.elnero.android.feature_add_device;

public final class R$color {
  public R$color() {}

  public static final int colorAccent = 2131099773;
}
