/*
 * Starts from the data manager's current home and then keeps the last home the backend returned.
 * updateAlarmState shows the requested state as pending and sends the opposite value as the home's
 * occupied flag. It then shows the home from the reply, or shows the earlier home again if the
 * call fails. The application argument is not kept.
 */
package com.brimelio.homeinsurance.managers.arm_state;

import android.app.Application;

import com.brimelio.homeinsurance.backend.requests.client.HomeApiClient;
import com.brimelio.homeinsurance.data.DataContainer;
import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.ui.arming_switch.SwitchAssets;
import com.brimelio.homeinsurance.ui.arming_switch.SwitchParams;

import retrofit2.HttpException;

import uk.co.elnero.android.core_data.backend.models.home.Home;

/**
 * The arming state of a home without an alarm of its own: armed while nobody is in, i.e. while the
 * home is not marked occupied.
 */
public class AlarmOccupiedStateManager implements StateManagerInterface {

    private final HomeApiClient homeApiClient;
    private final DataContainer dataContainer;
    private final SwitchAssets switchAssets;
    private final AlarmStateChangeCallback callback;
    private Home home;

    public AlarmOccupiedStateManager(HomeApiClient homeApiClient, DataContainer dataContainer, SwitchAssets switchAssets,
                                     AlarmStateChangeCallback callback, Application application, DataManager dataManager) {
        this.homeApiClient = homeApiClient;
        this.dataContainer = dataContainer;
        this.switchAssets = switchAssets;
        this.callback = callback;
        // May be null; isSliderOn then answers null until updateHome receives a home.
        this.home = dataManager.getCurrentHome();
    }

    @Override
    public void updateHome(Home home) {
        // A null home is ignored, so the last known one stays.
        if (home == null) return;
        this.home = home;
        // Not occupied means armed. false marks the state as settled, unlike the pending state
        // sent in updateAlarmState.
        callback.onStateChange(new SwitchParams(!home.isOccupied(), false, switchAssets));
    }

    @Override
    public Boolean isSliderOn() {
        return home == null ? null : !home.isOccupied();
    }

    @Override
    public void updateAlarmState(boolean isOn) {
        callback.onProgressBarChange(true);
        callback.onStateChange(new SwitchParams(isOn, true, switchAssets));
        // Arming sends occupied false: isOn true gives updateOccupied(homeId, false).
        homeApiClient.updateOccupied(dataContainer.getHomeId(), !isOn).subscribe(changed -> {
            callback.onProgressBarChange(false);
            updateHome(changed);
        }, error -> {
            callback.onProgressBarChange(false);
            // Errors without an HTTP status, such as a lost connection, are reported with code 0.
            callback.onError(error instanceof HttpException ? ((HttpException) error).code() : 0, error.getMessage());
            // The field still holds the home from before the request, so the switch returns to it.
            updateHome(home);
        });
    }
}
