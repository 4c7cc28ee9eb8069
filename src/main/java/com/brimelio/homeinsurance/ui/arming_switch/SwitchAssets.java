/*
 * Holds fixed values only. PropertiesUtils fills it from string and colour resources, using on for
 * armed and off for disarmed, and SwitchButton.updateSwitchView copies all four values into the
 * switch.
 */
package com.brimelio.homeinsurance.ui.arming_switch;

/**
 * The arming switch's texts and colours for its on and off states.
 */
public class SwitchAssets {
    private final String textOn;
    private final String textOff;
    private final int colorOn;
    private final int colorOff;

    public SwitchAssets(String textOn, String textOff, int colorOn, int colorOff) {
        this.textOn = textOn;
        this.textOff = textOff;
        this.colorOn = colorOn;
        this.colorOff = colorOff;
    }

    public String getTextOn() {
        return textOn;
    }

    public String getTextOff() {
        return textOff;
    }

    public int getColorOn() {
        return colorOn;
    }

    public int getColorOff() {
        return colorOff;
    }
}
