/*
 * Holds layout resource ids; seven of them are keys in DataBinderMapperImpl's lookup tables.
 */
package uk.co.elnero.android.feature_auto_arming;

public final class R$layout {
  /**
   * auto_arming_activity and auto_arming_home_activity have no entry in DataBinderMapperImpl, so
   * its getDataBinder returns null for them.
   */
  public static final int auto_arming_activity = 0x7f0d0060;

  public static final int auto_arming_battery_fragment = 0x7f0d0061;

  public static final int auto_arming_fragment = 0x7f0d0062;

  public static final int auto_arming_help_fragment = 0x7f0d0063;

  public static final int auto_arming_home_activity = 0x7f0d0064;

  public static final int auto_arming_home_address_fragment = 0x7f0d0065;

  public static final int auto_arming_home_map_fragment = 0x7f0d0066;

  /**
   * A new data-bound layout here also needs matching entries in both lookups of
   * DataBinderMapperImpl.
   */
  public static final int auto_arming_map_fragment = 0x7f0d0068;

  public static final int location_rational_fragment = 0x7f0d01c1;
}
