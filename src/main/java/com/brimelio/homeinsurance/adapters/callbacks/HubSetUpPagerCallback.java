package com.brimelio.homeinsurance.adapters.callbacks;

/**
 * Marks the host of the hub set-up steps; the steps call nothing on it.
 */
public interface HubSetUpPagerCallback {
}
