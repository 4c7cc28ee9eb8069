package com.brimelio.homeinsurance.managers.arm_state;

import com.brimelio.homeinsurance.ui.arming_switch.SwitchParams;

public interface AlarmStateChangeCallback {
    void onStateChange(SwitchParams switchParams);

    void onError(int errorCode, String message);

    /** A countdown to finishTime (ms since the epoch), while arming or before an alarm triggers. */
    void onUpdateSliderTimer(long finishTime, boolean isArmingProgressState);

    void onProgressBarChange(boolean visible);
}
