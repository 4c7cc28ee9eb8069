package com.brimelio.homeinsurance.helpers.hualai;

import android.content.Context;

import com.brimelio.homeinsurance.NeosApplication;
import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;

import javax.inject.Inject;

import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;

/**
 * Arms and disarms the home's cameras with the home; holds what that needs from the app.
 */
public class SmartCamArmDisarm {
    @Inject
    DataManager dataManager;
    @Inject
    ApiClient apiClient;
    @Inject
    TokenRepository tokenRepository;

    public SmartCamArmDisarm(Context context) {
        ((NeosApplication) context.getApplicationContext()).getComponent().inject(this);
    }
}
