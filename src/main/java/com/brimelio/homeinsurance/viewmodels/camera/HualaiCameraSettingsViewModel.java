/*
 * Gets its ApiClient from the application's dependency component, which fills the field during
 * construction.
 */
package com.brimelio.homeinsurance.viewmodels.camera;

import android.content.Context;

import com.brimelio.homeinsurance.NeosApplication;
import com.brimelio.homeinsurance.backend.requests.client.ApiClient;

import javax.inject.Inject;

/**
 * The camera settings screen's access to the backend.
 */
public class HualaiCameraSettingsViewModel {
    /**
     * Package-private because Dagger cannot set private fields.
     */
    @Inject
    ApiClient apiClient;

    /**
     * The application object must be a NeosApplication, or the cast throws.
     */
    public HualaiCameraSettingsViewModel(Context context) {
        ((NeosApplication) context.getApplicationContext()).getComponent().inject(this);
    }
}
