/*
 * Binds one ServicesStateManager per component, built from the Application, so every consumer, the
 * PusherReceiver among them, gets the same manager.
 */
package com.brimelio.homeinsurance.modules;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import uk.co.elnero.android.core_injection.modules.servicesstate.ServicesStateManager;

@Module
public class ServicesStateModule {

    @Provides
    @Singleton
    ServicesStateManager providesInternetStateManager(Application application) {
        return new ServicesStateManager(application);
    }
}
