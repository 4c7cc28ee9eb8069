/*
 * Ids for this module's data-binding variables, which setVariable uses to pick a setter; _all,
 * zero, signals every property.
 */
package uk.co.elnero.android.feature_add_device;

public class BR {
  public static final int _all = 0;

  public static final int camera = 1;

  public static final int category = 2;

  public static final int device = 3;

  public static final int room = 4;

  public static final int view = 5;

  public static final int viewModel = 6;
}
