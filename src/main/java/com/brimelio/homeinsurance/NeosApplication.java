package com.brimelio.homeinsurance;

import android.app.Application;

import com.brimelio.homeinsurance.components.DaggerNeosAppComponent;
import com.brimelio.homeinsurance.components.NeosAppComponent;
import com.brimelio.homeinsurance.modules.NeosAppModule;

import javax.inject.Inject;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_injection.component.CoreComponent;
import uk.co.elnero.android.core_injection.component.DaggerCoreComponent;
import uk.co.elnero.android.core_injection.helper.CoreInjectHelper;
import uk.co.elnero.android.core_injection.modules.application.ApplicationModule;
import uk.co.elnero.android.core_injection.modules.network.NetworkModule;
import uk.co.elnero.android.core_injection.modules.repositories.RepositoriesModule;
import uk.co.elnero.android.core_injection.modules.support.ChatModule;
import uk.co.elnero.android.core_injection.modules.support.SupportChatManger;
import uk.co.elnero.android.core_navigation.di.NavigationComponent;
import uk.co.elnero.android.core_navigation.features.AddNewDeviceNavigator;
import uk.co.elnero.android.feature_geofence.modules.GeofenceModule;

/**
 * The application: builds the CoreComponent that the feature modules share and the app's own
 * NeosAppComponent. The backend's address is the string backend_url, or the system property
 * backend.url where it is set; the realtime service's likewise realtime_url or realtime.url.
 */
public class NeosApplication extends Application implements CoreInjectHelper.CoreComponentProvider {

    @Inject
    SupportChatManger supportChat;

    private CoreComponent coreComponent;

    private NeosAppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        AddNewDeviceNavigator addNewDeviceNavigator = new AddNewDeviceNavigator();
        NavigationComponent navigationComponent = () -> addNewDeviceNavigator;
        // Both components share these modules, so their token repositories share one lock.
        NetworkModule networkModule = new NetworkModule(this, getBackendUrl());
        RepositoriesModule repositoriesModule = new RepositoriesModule();
        coreComponent = DaggerCoreComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .networkModule(networkModule)
                .repositoriesModule(repositoriesModule)
                .navigationComponent(navigationComponent)
                .build();
        component = DaggerNeosAppComponent.builder()
                .neosAppModule(new NeosAppModule(this))
                .chatModule(new ChatModule(this))
                .networkModule(networkModule)
                .repositoriesModule(repositoriesModule)
                .geofenceModule(new GeofenceModule(this))
                .build();
        component.inject(this);
        // Tells the support chat who is signed in, if anyone is.
        supportChat.provideVisitorData();
    }

    public String getBackendUrl() {
        return System.getProperty("backend.url", getString(R.string.backend_url));
    }

    public String getRealtimeUrl() {
        return System.getProperty("realtime.url", getString(R.string.realtime_url));
    }

    public NeosAppComponent getComponent() {
        return component;
    }

    @Override
    public CoreComponent provideCoreComponent() {
        return coreComponent;
    }
}
