/*
 * Binds one DataManager per component, built from the Application and the GeoFenceData, so every
 * injection point in that component shares the same data manager.
 */
package com.brimelio.homeinsurance.modules;

import android.app.Application;

import com.brimelio.homeinsurance.data.DataManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import uk.co.elnero.android.feature_geofence.GeoFenceData;

@Module
public class DataModule {

    @Provides
    @Singleton
    DataManager providesDataManager(Application application, GeoFenceData geoFenceData) {
        return new DataManager(application, geoFenceData);
    }
}
