package com.brimelio.homeinsurance.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brimelio.homeinsurance.NeosApplication;
import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;

import javax.inject.Inject;

import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager;

/**
 * Base of the app's broadcast receivers: subclasses call super.onReceive first, which injects the
 * backend client, shared data and analytics.
 */
public abstract class BaseReceiver extends BroadcastReceiver {

    @Inject
    protected ApiClient apiClient;
    @Inject
    protected DataManager dataManager;
    @Inject
    protected AnalyticsManager analyticsManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        ((NeosApplication) context.getApplicationContext()).getComponent().inject(this);
    }
}
