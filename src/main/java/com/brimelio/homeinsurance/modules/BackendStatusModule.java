/*
 * Binds one BackendStatusManager per component, built around the injected ApiClient, so every
 * consumer in that component shares the same manager.
 */
package com.brimelio.homeinsurance.modules;

import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.managers.BackendStatusManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class BackendStatusModule {

    @Provides
    @Singleton
    BackendStatusManager providesBackendStatusManager(ApiClient apiClient) {
        return new BackendStatusManager(apiClient);
    }
}
