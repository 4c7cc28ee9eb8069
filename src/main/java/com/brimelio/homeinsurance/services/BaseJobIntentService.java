package com.brimelio.homeinsurance.services;

import androidx.core.app.JobIntentService;

import com.brimelio.homeinsurance.NeosApplication;
import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;

import javax.inject.Inject;

import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager;

/**
 * Base of the app's background jobs: the backend client, shared data and analytics are injected
 * when the service is created.
 */
public abstract class BaseJobIntentService extends JobIntentService {

    @Inject
    protected ApiClient apiClient;
    @Inject
    protected DataManager dataManager;
    @Inject
    protected AnalyticsManager analyticsManager;

    @Override
    public void onCreate() {
        super.onCreate();
        ((NeosApplication) getApplication()).getComponent().inject(this);
    }
}
