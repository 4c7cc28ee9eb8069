package com.brimelio.homeinsurance.managers.arm_state;

import uk.co.elnero.android.core_data.backend.models.home.Home;

/**
 * Holds the home's arming state for the arming switch and changes it at the backend.
 */
public interface StateManagerInterface {
    /** Takes the state of the changed home and shows it. */
    void updateHome(Home home);

    /** Whether the home is armed; null while that is not known. */
    Boolean isSliderOn();

    void updateAlarmState(boolean isOn);
}
