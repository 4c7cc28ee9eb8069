/*
 * Puts the Application given at construction into the Dagger graph; the singleton binding returns
 * that same stored instance every time, without creating anything.
 */
package com.brimelio.homeinsurance.modules;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Hands the application to the app component.
 */
@Module
public class NeosAppModule {

    private final Application application;

    public NeosAppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Application providesApplication() {
        return application;
    }
}
