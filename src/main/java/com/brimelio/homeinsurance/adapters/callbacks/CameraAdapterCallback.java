package com.brimelio.homeinsurance.adapters.callbacks;

import com.brimelio.homeinsurance.viewmodels.camera.CameraItemViewModel;

import uk.co.elnero.android.core_data.backend.models.thing.Thing;

/**
 * Call back for the camera adapter for when camera problems arise
 */
public interface CameraAdapterCallback {
    /**
     * Method to call when there is a problem with a particular camera item
     * @param cameraItemViewModel the camera item view model with the problem
     */
    void onCameraProblem(CameraItemViewModel cameraItemViewModel);

    /**
     * Method to call when a particular camera is selected
     * @param thing the camera selected
     * @param details the camera overlay information
     */
    void onItemClick(Thing thing, boolean details);

    /**
     * Method to call when the subscription offer was clicked
     */
    void onSubscriptionOfferClick();
}
