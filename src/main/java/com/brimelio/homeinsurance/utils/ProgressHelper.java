/*
 * At most one overlay exists. showProgress builds the overlay and adds it to the activity's
 * content view. hideProgress removes it and clears the field, so the next show builds a new one.
 * Repeated shows, or a hide without a show, do nothing.
 */
package com.brimelio.homeinsurance.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A spinner over the whole screen that also blocks touches while the screen waits for the backend.
 */
public class ProgressHelper {

    private final Activity activity;
    private FrameLayout overlay;

    public ProgressHelper(Activity activity) {
        this.activity = activity;
    }

    public void showProgress() {
        if (overlay != null) return;
        overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(Color.argb(96, 0, 0, 0));
        // Clickable, so taps stop at the overlay instead of reaching the views beneath it.
        overlay.setClickable(true);
        overlay.addView(new ProgressBar(activity), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(overlay, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void hideProgress() {
        if (overlay == null) return;
        ((ViewGroup) overlay.getParent()).removeView(overlay);
        overlay = null;
    }
}
