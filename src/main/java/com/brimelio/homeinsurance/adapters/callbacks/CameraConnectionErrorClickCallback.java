package com.brimelio.homeinsurance.adapters.callbacks;

/**
 * Try again on the camera connection timeout screen.
 */
public interface CameraConnectionErrorClickCallback {
    void onClick();
}
