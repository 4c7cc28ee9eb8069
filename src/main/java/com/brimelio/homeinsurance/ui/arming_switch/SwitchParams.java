package com.brimelio.homeinsurance.ui.arming_switch;

/**
 * A state for the arming switch to show: on or off, whether a change is in progress, and the
 * assets to draw it with.
 */
public class SwitchParams {
    private final boolean switchOn;
    private final boolean progressVisible;
    private final SwitchAssets assets;

    public SwitchParams(boolean switchOn, boolean progressVisible, SwitchAssets assets) {
        this.switchOn = switchOn;
        this.progressVisible = progressVisible;
        this.assets = assets;
    }

    public boolean isSwitchOn() {
        return switchOn;
    }

    public boolean isProgressVisible() {
        return progressVisible;
    }

    public SwitchAssets getAssets() {
        return assets;
    }
}
