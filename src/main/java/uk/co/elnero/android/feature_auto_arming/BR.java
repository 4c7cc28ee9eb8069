/*
 * Integer ids for the binding variables, which setVariable compares to choose a setter.
 */
package uk.co.elnero.android.feature_auto_arming;

public class BR {
  public static final int _all = 0;

  public static final int view = 1;

  public static final int viewModel = 2;
}
