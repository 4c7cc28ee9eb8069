package com.brimelio.homeinsurance.adapters.callbacks;

/**
 * Moves an install flow on to its next step.
 */
public interface FlowManagerCallback {
    void onNextClick();
}
