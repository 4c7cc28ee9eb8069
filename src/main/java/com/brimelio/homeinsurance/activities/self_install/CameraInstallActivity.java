/*
 * Runs the camera install as a chain of replaceFragment swaps. connectCamera hands the Wi-Fi
 * details to the install helper. The helper's listener leads to registerCamera on connection, to a
 * retry screen on timeout, or to the error screen; a successful registration then leads to either
 * a firmware update or completion. Progress is shown when connecting starts and hidden as the
 * chain reaches its next screen. The helper is created in onActivityReady and shared with
 * fragments through its getter.
 */
package com.brimelio.homeinsurance.activities.self_install;

import android.content.Intent;
import android.os.Bundle;

import com.brimelio.homeinsurance.fragments.camera_install.CameraInstallConnectionTimeoutFragment;
import com.brimelio.homeinsurance.fragments.camera_install.CameraInstallErrorFragment;
import com.brimelio.homeinsurance.fragments.camera_install.CameraInstallFirmwareUpdateFragment;
import com.brimelio.homeinsurance.fragments.camera_install.CameraInstallStepTwoFragment;
import com.brimelio.homeinsurance.fragments.camera_install.CameraInstallUnboxFragment;
import com.brimelio.homeinsurance.fragments.camera_install.CameraSetupCompletedFragment;
import com.brimelio.homeinsurance.helpers.DeviceRegistrationHelper;
import com.brimelio.homeinsurance.helpers.hualai.HualaiInstallHelper;
import com.hualai.sdk.DeviceInfo;

import java.util.HashMap;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_data.backend.models.DeviceTypes;
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;
import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity;

/**
 * Sets up a new camera: unboxing, the home Wi-Fi sent to the camera, its registration with the
 * home, a firmware update when the camera's is old, and the end screen. While it runs the pref
 * "installation_started" is set, so the dashboard reopens it after an interruption.
 */
public class CameraInstallActivity extends InstallActivity {
    private HualaiInstallHelper hualaiInstallHelper;

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        setToolbarTitle(getString(R.string.camera_install_title));
        hualaiInstallHelper = new HualaiInstallHelper(this);
        // Set on every start, including recreation, and cleared only when the completion screen is
        // shown or the app is restarted.
        new PrefsHelper(this).setBoolean("installation_started", true);
        if (savedInstanceState == null) {
            replaceFragment(CameraInstallUnboxFragment.newInstance(), CameraInstallUnboxFragment.TAG, false);
        }
    }

    public HualaiInstallHelper getHualaiInstallHelper() {
        return hualaiInstallHelper;
    }

    /** The Wi-Fi step. */
    public void showStepOne() {
        // Also the retry target of the timeout screen, so a timeout brings the user back to the
        // Wi-Fi step.
        replaceFragment(CameraInstallStepTwoFragment.newInstance(), CameraInstallStepTwoFragment.TAG, false);
    }

    public void connectCamera(String ssid, String password) {
        getProgressHelper().showProgress();
        hualaiInstallHelper.connectCamera(ssid, password, new HualaiInstallHelper.ConnectionListener() {
            @Override
            public void onConnected(DeviceInfo camera) {
                // Progress stays visible through registration; registerCamera hides it.
                registerCamera(camera);
            }

            @Override
            public void onTimeout() {
                getProgressHelper().hideProgress();
                replaceFragment(CameraInstallConnectionTimeoutFragment.newInstance(() -> showStepOne()),
                        CameraInstallConnectionTimeoutFragment.TAG, false);
            }

            @Override
            public void onError(String message) {
                // Every connection error leads to the same error screen, whatever the message.
                showError();
            }
        });
    }

    private void registerCamera(DeviceInfo camera) {
        // The camera's MAC address becomes its hardware id; the other values set its type and
        // category and give it the default name.
        HashMap<String, String> device = new HashMap<>();
        device.put("thing_type", "neos.smartcam");
        device.put("generic_type", DeviceTypes.SMART_CAM);
        device.put("category", DeviceTypes.TYPE_CAMERA);
        device.put("name", getString(R.string.camera_install_default_name));
        device.put("hardware_id", camera.getMac());
        subscriptions.add(DeviceRegistrationHelper.register(this, dataManager.getDataContainer().getHomeId(), device)
                .subscribe(registered -> {
                    getProgressHelper().hideProgress();
                    // Progress is hidden first. The helper then decides, from the connected
                    // camera's info, whether a firmware update comes next.
                    if (hualaiInstallHelper.isFirmwareUpdateNeeded(camera)) updateFirmware(camera);
                    else showSetupCompleteFragment();
                }, error -> showError()));
    }

    private void updateFirmware(DeviceInfo camera) {
        CameraInstallFirmwareUpdateFragment fragment = CameraInstallFirmwareUpdateFragment.newInstance();
        replaceFragment(fragment, CameraInstallFirmwareUpdateFragment.TAG, false);
        // The listener is attached before the update starts, so the fragment receives the update's
        // events from the first one onward.
        hualaiInstallHelper.setFirmwareUpdateListener(fragment);
        hualaiInstallHelper.startFirmwareUpdate(camera.getMac());
    }

    private void showError() {
        getProgressHelper().hideProgress();
        replaceFragment(CameraInstallErrorFragment.newInstance(), CameraInstallErrorFragment.TAG, false);
    }

    public void showSetupCompleteFragment() {
        new PrefsHelper(this).setBoolean("installation_started", false);
        replaceFragment(CameraSetupCompletedFragment.newInstance(this::restartApplication), CameraSetupCompletedFragment.TAG, false);
    }

    /** Starts the app again from its first screen, which loads the home with the new camera. */
    public void restartApplication() {
        // Cleared here as well, so a restart from any caller leaves no install marked as started.
        // Clearing the task removes this screen, and everything below it, before the first screen
        // starts.
        new PrefsHelper(this).setBoolean("installation_started", false);
        startActivity(new Intent(this, OnboardingActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    protected void onDestroy() {
        // The helper is null if onActivityReady never ran; otherwise its firmware update handlers
        // are stopped before the activity goes.
        if (hualaiInstallHelper != null) hualaiInstallHelper.stopFirmwareUpdateHandlers();
        super.onDestroy();
    }
}
