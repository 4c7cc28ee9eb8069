/*
 * The alarm thing's state is the single source of truth. Every backend reply, from a fetch or an
 * update, goes through onState, which stores it on the thing; isSliderOn and showState then read
 * it from there. updateHome ignores the home passed in and fetches the alarm's state again. At
 * most one countdown runs at a time. Each new state cancels it and starts another only when the
 * alarm is armed and has an exit delay. Failures show the stored state again.
 */
package com.brimelio.homeinsurance.managers.arm_state;

import com.brimelio.homeinsurance.backend.requests.client.ThingApiClient;
import com.brimelio.homeinsurance.helpers.DateHelper;
import com.brimelio.homeinsurance.ui.arming_switch.SwitchAssets;
import com.brimelio.homeinsurance.ui.arming_switch.SwitchParams;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import uk.co.elnero.android.core_data.backend.models.Attribute;
import uk.co.elnero.android.core_data.backend.models.home.Home;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_data.backend.models.thing.ThingState;

/**
 * The arming state of the home's alarm: the "armed" attribute of its alarm thing. After arming, the
 * switch counts down the alarm's "exit_delay" (seconds) from the time it was armed.
 */
public class AlarmStateManager implements StateManagerInterface {

    private final ThingApiClient thingApiClient;
    /**
     * Shared with the caller: onState writes each new state into this object.
     */
    private final Thing alarm;
    private final String homeId;
    private final SwitchAssets switchAssets;
    private final AlarmStateChangeCallback callback;
    /**
     * The running countdown; every new state replaces it.
     */
    private Subscription countdown;

    public AlarmStateManager(ThingApiClient thingApiClient, Thing alarm, String homeId, SwitchAssets switchAssets,
                             AlarmStateChangeCallback callback) {
        this.thingApiClient = thingApiClient;
        this.alarm = alarm;
        this.homeId = homeId;
        this.switchAssets = switchAssets;
        this.callback = callback;
    }

    /** Shows the alarm's stored state, then the one the backend holds now. */
    @Override
    public void updateHome(Home home) {
        showState();
        thingApiClient.getThingState(homeId, alarm.getId()).subscribe(this::onState, this::onFailure);
    }

    @Override
    public Boolean isSliderOn() {
        Attribute armed = alarm.getThingState() == null ? null : alarm.getThingState().getAttribute("armed");
        // Only the exact value "true" means armed. Any other value gives false, and a missing
        // state or attribute gives null.
        return armed == null ? null : "true".equals(armed.getValue());
    }

    @Override
    public void updateAlarmState(boolean isOn) {
        callback.onProgressBarChange(true);
        callback.onStateChange(new SwitchParams(isOn, true, switchAssets));
        // Sends the attribute as the text "true" or "false".
        thingApiClient.updateThingState(homeId, alarm.getId(), Collections.singletonMap("armed", String.valueOf(isOn)))
                .subscribe(this::onState, this::onFailure);
    }

    private void onState(ThingState state) {
        alarm.setThingState(state);
        callback.onProgressBarChange(false);
        showState();
        // Cancelled before any new countdown starts, so an old countdown cannot outlive the state
        // it was for.
        if (countdown != null) countdown.unsubscribe();
        Attribute delay = state == null ? null : state.getAttribute("exit_delay");
        // No countdown when the reply has no exit_delay or the alarm is not armed, unknown
        // included.
        if (delay == null || !Boolean.TRUE.equals(isSliderOn())) return;
        // Armed at 10:00:00 with exit_delay "30" gives a finish of 10:00:30, in ms. The "armed"
        // attribute exists here because isSliderOn returned true.
        long finish = DateHelper.parserAllDateFormats(state.getAttribute("armed").getTimestamp()).getTime() + Long.parseLong(delay.getValue()) * 1000;
        // Ticks at once, then every second, on the main thread. takeUntil passes on the first tick
        // at or after finish and then completes.
        countdown = Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .takeUntil(tick -> System.currentTimeMillis() >= finish)
                .subscribe(tick -> {
                    // Before finish, the timer is refreshed. The last tick shows the settled state
                    // instead, so the countdown ends on the armed switch. If finish has already
                    // passed, the very first tick does this and the countdown stops.
                    if (System.currentTimeMillis() < finish) callback.onUpdateSliderTimer(finish, true);
                    else showState();
                });
    }

    /** The switch goes back to the last known state. */
    private void onFailure(Throwable error) {
        callback.onProgressBarChange(false);
        // Errors without an HTTP status are reported with code 0.
        callback.onError(error instanceof HttpException ? ((HttpException) error).code() : 0, error.getMessage());
        showState();
    }

    private void showState() {
        Boolean on = isSliderOn();
        // While the state is unknown nothing is shown, so the switch stays as it was.
        if (on != null) callback.onStateChange(new SwitchParams(on, false, switchAssets));
    }
}
