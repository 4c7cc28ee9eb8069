/*
 * Declares one inject method per receiver type. Most take a base class (activities, fragments,
 * services, receivers and job services); the rest take specific camera, install, device settings
 * and messaging classes. The interface also hands out the TenantManager directly.
 */
package com.brimelio.homeinsurance.components;

import com.brimelio.homeinsurance.NeosApplication;
import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.activities.device_settings.DeviceSettingsActivity;
import com.brimelio.homeinsurance.activities.device_settings.DeviceSettingsFragment;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.helpers.hualai.HualaiInstallHelper;
import com.brimelio.homeinsurance.helpers.hualai.SmartCamArmDisarm;
import com.brimelio.homeinsurance.receivers.BaseReceiver;
import com.brimelio.homeinsurance.services.BaseJobIntentService;
import com.brimelio.homeinsurance.services.BaseService;
import com.brimelio.homeinsurance.services.FirebaseMyInstanceIdService;
import com.brimelio.homeinsurance.services.FirebaseNotificationService;
import com.brimelio.homeinsurance.viewmodels.camera.HualaiCameraSettingsViewModel;
import com.brimelio.homeinsurance.viewmodels.camera.HualaiCameraStreamViewModel;

import uk.co.elnero.android.core_tenant.TenantManager;

/**
 * The app's component: fills the injected fields of the app's screens, services and helpers.
 */
public interface NeosAppComponent {
    /**
     * The application object is a receiver like any other, passed in to have its fields filled.
     */
    void inject(NeosApplication neosApplication);

    /**
     * Screens are passed in as their base type, so one method covers every activity and another
     * every fragment.
     */
    void inject(BaseActivity baseActivity);

    void inject(BaseFragment baseFragment);

    void inject(FirebaseMyInstanceIdService firebaseMyInstanceIdService);

    void inject(FirebaseNotificationService firebaseNotificationService);

    /**
     * BaseService, BaseReceiver and BaseJobIntentService each have their own method, as they share
     * no common base type here.
     */
    void inject(BaseService baseService);

    void inject(BaseReceiver baseReceiver);

    void inject(BaseJobIntentService baseJobIntentService);

    /**
     * Camera view models and helpers are injected by hand through these methods.
     */
    void inject(HualaiCameraStreamViewModel hualaiCameraStreamViewModel);

    void inject(HualaiInstallHelper hualaiInstallHelper);

    void inject(HualaiCameraSettingsViewModel hualaiCameraSettingsViewModel);

    void inject(SmartCamArmDisarm smartCamArmDisarm);

    void inject(DeviceSettingsFragment deviceSettingsFragment);

    void inject(DeviceSettingsActivity deviceSettingsActivity);

    /**
     * Unlike the inject methods, this returns a TenantManager to the caller instead of filling an
     * object's fields.
     */
    TenantManager tenantManager();
}
