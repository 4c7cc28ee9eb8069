/*
 * Binds one PusherReceiver per component from five injected dependencies. The receiver's
 * constructor subscribes to its own event stream and to connectivity changes from the
 * ServicesStateManager, so the singleton scope keeps a single set of those subscriptions and a
 * single realtime connection field.
 */
package com.brimelio.homeinsurance.modules;

import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.receivers.PusherReceiver;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import uk.co.elnero.android.core_injection.modules.publisher.PublisherManager;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_injection.modules.servicesstate.ServicesStateManager;

@Module
public class PusherModule {

    @Provides
    @Singleton
    PusherReceiver providesPusher(DataManager dataManager, TokenRepository tokenRepository, ApiClient apiClient,
                                  ServicesStateManager servicesStateManager, PublisherManager publisherManager) {
        return new PusherReceiver(dataManager, tokenRepository, apiClient, servicesStateManager, publisherManager);
    }
}
