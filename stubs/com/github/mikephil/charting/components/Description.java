// Stand-in for the MPAndroidChart description (not served): a text drawn in the chart's bottom right corner.
package com.github.mikephil.charting.components;

public class Description {

    private final String text;

    public Description(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
