package com.brimelio.homeinsurance.services;

import android.app.Service;

import com.brimelio.homeinsurance.NeosApplication;
import com.brimelio.homeinsurance.data.DataManager;

import javax.inject.Inject;

/**
 * Base of the app's services: the shared data is injected when the service is created.
 */
public abstract class BaseService extends Service {

    @Inject
    protected DataManager dataManager;

    @Override
    public void onCreate() {
        super.onCreate();
        ((NeosApplication) getApplication()).getComponent().inject(this);
    }
}
