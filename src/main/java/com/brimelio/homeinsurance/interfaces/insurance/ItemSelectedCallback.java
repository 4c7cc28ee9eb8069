package com.brimelio.homeinsurance.interfaces.insurance;

/**
 * A list item was chosen; a negative position means none was.
 */
public interface ItemSelectedCallback {
    void onItemSelected(int position, String value);
}
