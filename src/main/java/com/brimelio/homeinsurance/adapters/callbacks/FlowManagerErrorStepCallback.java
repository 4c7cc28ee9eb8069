package com.brimelio.homeinsurance.adapters.callbacks;

/**
 * Leaves an install flow's error step.
 */
public interface FlowManagerErrorStepCallback {
    void proceed();
}
