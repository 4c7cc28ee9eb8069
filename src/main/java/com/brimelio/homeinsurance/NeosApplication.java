package com.brimelio.homeinsurance;

import android.app.Application;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_injection.component.CoreComponent;
import uk.co.elnero.android.core_injection.component.DaggerCoreComponent;
import uk.co.elnero.android.core_injection.helper.CoreInjectHelper;
import uk.co.elnero.android.core_injection.modules.application.ApplicationModule;
import uk.co.elnero.android.core_injection.modules.network.NetworkModule;
import uk.co.elnero.android.core_injection.modules.repositories.RepositoriesModule;
import uk.co.elnero.android.core_navigation.di.NavigationComponent;
import uk.co.elnero.android.core_navigation.features.AddNewDeviceNavigator;

/**
 * The application: builds the CoreComponent that the feature modules share. The backend's
 * address is the string backend_url, or the system property backend.url where it is set.
 */
public class NeosApplication extends Application implements CoreInjectHelper.CoreComponentProvider {

    private CoreComponent coreComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        AddNewDeviceNavigator addNewDeviceNavigator = new AddNewDeviceNavigator();
        NavigationComponent navigationComponent = () -> addNewDeviceNavigator;
        coreComponent = DaggerCoreComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .networkModule(new NetworkModule(this, getBackendUrl()))
                .repositoriesModule(new RepositoriesModule())
                .navigationComponent(navigationComponent)
                .build();
    }

    public String getBackendUrl() {
        return System.getProperty("backend.url", getString(R.string.backend_url));
    }

    @Override
    public CoreComponent provideCoreComponent() {
        return coreComponent;
    }
}
