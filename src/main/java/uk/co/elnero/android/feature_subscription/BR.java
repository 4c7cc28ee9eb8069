package uk.co.elnero.android.feature_subscription;

/**
 * Ids of this module's data-binding variables.
 */
public class BR {
  public static final int _all = 0;

  public static final int view = 1;
}
