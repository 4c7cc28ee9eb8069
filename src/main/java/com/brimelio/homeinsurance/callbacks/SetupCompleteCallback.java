package com.brimelio.homeinsurance.callbacks;

/**
 * Done on a set-up's last screen.
 */
public interface SetupCompleteCallback {
    void onSetupComplete();
}
