/*
 * Gets its ApiClient, DataManager and TokenRepository from the application's dependency component,
 * which fills the fields during construction.
 */
package com.brimelio.homeinsurance.viewmodels.camera;

import android.content.Context;

import com.brimelio.homeinsurance.NeosApplication;
import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;

import javax.inject.Inject;

import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;

/**
 * The camera stream screen's access to the backend and the home's data.
 */
public class HualaiCameraStreamViewModel {
    /**
     * The three fields are package-private so the generated injector can set them; they are null
     * until the constructor's inject call returns.
     */
    @Inject
    ApiClient apiClient;
    @Inject
    DataManager dataManager;
    @Inject
    TokenRepository tokenRepository;

    /**
     * The application object must be a NeosApplication, or the cast throws.
     */
    public HualaiCameraStreamViewModel(Context context) {
        ((NeosApplication) context.getApplicationContext()).getComponent().inject(this);
    }
}
