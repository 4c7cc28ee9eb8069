package com.brimelio.homeinsurance.interfaces;

/**
 * A tap on a list row, with the row's data.
 */
public interface ListItemClick<T> {
    void onItemClick(T data);
}
