/*
 * Holds drawable resource ids as int constants that are copied into the classes that use them at
 * compile time.
 */
package uk.co.elnero.android.feature_auto_arming;

public final class R$drawable {
  public static final int abc_ic_ab_back_material = 0x7f08008f;

  public static final int background_toolbar = 0x7f0800ef;

  public static final int map_ping = 0x7f0802df;
}
