/*
 * Walks the leak sensor set-up through numbered steps held in step, then through callbacks from
 * the step screens, the sensor and the backend. The intro, activation and Wi-Fi joining steps are
 * chosen by number; from the joining step the phone-side screens call back into connectToLeakbot
 * and onCredentialsSet, whose sensor calls run on an I/O thread and report on the main thread.
 * Success ends in finishSetUp, which registers the sensor unless the intent asks only to reconnect
 * it, and then shows the final step. Any failure shows the error step, and its proceed callback
 * resets step to 0.
 */
package com.brimelio.homeinsurance.activities.self_install.leakbot;

import android.os.Bundle;

import com.brimelio.homeinsurance.activities.self_install.CredentialSetListener;
import com.brimelio.homeinsurance.activities.self_install.HubSetUpActivity;
import com.brimelio.homeinsurance.activities.self_install.InstallActivity;
import com.brimelio.homeinsurance.adapters.callbacks.FlowManagerCallback;
import com.brimelio.homeinsurance.adapters.callbacks.FlowManagerErrorStepCallback;
import com.brimelio.homeinsurance.fragments.self_install.StepSetWifiFragment;
import com.brimelio.homeinsurance.fragments.self_install.leakbot.LeakbotConnectCallback;
import com.brimelio.homeinsurance.fragments.self_install.leakbot.LeakbotConnectToDefaultNetworkFragment;
import com.brimelio.homeinsurance.fragments.self_install.leakbot.LeakbotConnectToSSIDFragment;
import com.brimelio.homeinsurance.fragments.self_install.leakbot.LeakbotInstallStepConnectionErrorFragment;
import com.brimelio.homeinsurance.fragments.self_install.leakbot.LeakbotInstallStepFinalFragment;
import com.brimelio.homeinsurance.fragments.self_install.leakbot.LeakbotInstallStepInitialFragment;
import com.brimelio.homeinsurance.fragments.self_install.leakbot.LeakbotInstallStepOneActivateFragment;
import com.brimelio.homeinsurance.fragments.self_install.leakbot.LeakbotInstallStepOneConnectingFragment;
import com.brimelio.homeinsurance.helpers.DeviceRegistrationHelper;

import java.util.HashMap;

import devices.LeakSensor;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_data.backend.models.DeviceTypes;

/**
 * Sets up a leak sensor: intro, battery activation, the phone joins the sensor's Wi-Fi, the app
 * reaches the sensor and sends it the home network, the phone returns to the home Wi-Fi, and the
 * sensor is registered with the home (not when only reconnecting it, extra "reconnect_wifi").
 * A failure shows the error step, whose button starts over.
 */
public class LeakBotInstallActivity extends InstallActivity implements FlowManagerCallback, FlowManagerErrorStepCallback,
        LeakbotConnectCallback, CredentialSetListener {
    /**
     * Index of the step now shown: 0 intro, 1 battery activation, 2 or more the sensor's Wi-Fi.
     */
    private int step;

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        setToolbarTitle(getString(R.string.leakbot_install_title));
        // Every start begins at the intro.
        showStep(0);
    }

    /** Intro, then battery activation, then joining the sensor's Wi-Fi. */
    @Override
    public void onNextClick() {
        showStep(step + 1);
    }

    @Override
    public void proceed() {
        showStep(0);
    }

    /**
     * Each step is passed with addToBackStack false, so it goes through the base replace path
     * rather than being laid over the one below. Numbers past 1 all fall to the default case; for
     * example, a next click on step 1 sets step to 2 and shows the Wi-Fi joining screen, and any
     * later next click shows that same screen again.
     */
    private void showStep(int next) {
        step = next;
        switch (step) {
            case 0:
                replaceFragment(LeakbotInstallStepInitialFragment.newInstance(this), LeakbotInstallStepInitialFragment.TAG, false);
                break;
            case 1:
                replaceFragment(LeakbotInstallStepOneActivateFragment.newInstance(this), LeakbotInstallStepOneActivateFragment.TAG, false);
                break;
            default:
                // When the phone has joined the sensor's network, the joining screen's callback
                // swaps in the connecting step, which is given this activity as its callbacks.
                replaceFragment(LeakbotConnectToSSIDFragment.newInstance(() -> replaceFragment(
                        LeakbotInstallStepOneConnectingFragment.newInstance(this, this), LeakbotInstallStepOneConnectingFragment.TAG, false)),
                        LeakbotConnectToSSIDFragment.TAG, false);
                break;
        }
    }

    @Override
    public void connectToLeakbot() {
        // The sensor is reached and scanned off the main thread; a failed connect is thrown as an
        // exception so it lands in the same error branch as a failing scan, showing the no-answer
        // message. The scan result is turned into the network list by HubSetUpActivity.toSsidData
        // and handed to the Wi-Fi chooser, with this activity as its credential listener.
        subscriptions.add(Observable.fromCallable(() -> {
                    if (!LeakSensor.getInstance().connect()) throw new IllegalStateException();
                    return HubSetUpActivity.toSsidData(LeakSensor.getInstance().scanNetworks());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(networks -> replaceFragment(StepSetWifiFragment.newInstance(networks, null, this), StepSetWifiFragment.TAG, false),
                        error -> showError(getString(R.string.leakbot_install_error_no_answer))));
    }

    @Override
    public void onCredentialsChooserOpened() {
    }

    @Override
    public void onCredentialsSet(String ssid, String password) {
        // A false from joinWifi means the sensor refused the network and names that SSID in the
        // error, while a thrown error shows the no-answer message instead. Only on true does the
        // screen appear that takes the phone back to its usual Wi-Fi, and its listener then runs
        // finishSetUp.
        subscriptions.add(Observable.fromCallable(() -> LeakSensor.getInstance().joinWifi(ssid, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(joined -> {
                    if (!joined) {
                        showError(getString(R.string.leakbot_install_error_wifi_refused, ssid));
                        return;
                    }
                    LeakbotConnectToDefaultNetworkFragment back = new LeakbotConnectToDefaultNetworkFragment();
                    back.setListener(this::finishSetUp);
                    replaceFragment(back, null, false);
                }, error -> showError(getString(R.string.leakbot_install_error_no_answer))));
    }

    private void finishSetUp() {
        // When only reconnecting, the sensor is already known to the home, so registration is
        // skipped and the final step shows at once.
        if (getIntent().getBooleanExtra("reconnect_wifi", false)) {
            showFinal();
            return;
        }
        HashMap<String, String> device = new HashMap<>();
        device.put("thing_type", "leakbot");
        device.put("generic_type", DeviceTypes.LEAKBOT_TYPE);
        device.put("category", DeviceTypes.LEAKBOT);
        device.put("name", getString(R.string.leakbot_install_default_name));
        // The sensor's serial becomes the hardware id that the registered device is known by.
        device.put("hardware_id", LeakSensor.getInstance().getSerial());
        subscriptions.add(DeviceRegistrationHelper.register(this, dataManager.getDataContainer().getHomeId(), device)
                .subscribe(registered -> showFinal(), error -> showError(getString(R.string.leakbot_install_error_registration))));
    }

    private void showFinal() {
        replaceFragment(LeakbotInstallStepFinalFragment.newInstance(this), LeakbotInstallStepFinalFragment.TAG, false);
    }

    /**
     * The message shown is the given first line followed by the try-again text.
     */
    private void showError(String firstLine) {
        LeakbotInstallStepConnectionErrorFragment error = LeakbotInstallStepConnectionErrorFragment.newInstance(this);
        error.updateErrorMessage(firstLine, getString(R.string.leakbot_install_error_try_again));
        replaceFragment(error, LeakbotInstallStepConnectionErrorFragment.TAG, false);
    }
}
