/*
 * Applies one enabled value or one focusable value to each of several views passed as varargs.
 */
package com.brimelio.homeinsurance.helpers;

import android.view.View;

/**
 * Sets one enabled or focusable state on several views.
 */
public class ViewUpdateHelper {

    public static void updateEnableState(boolean enabled, View... views) {
        for (View view : views) view.setEnabled(enabled);
    }

    public static void updateFocusableState(boolean focusable, View... views) {
        for (View view : views) {
            view.setFocusable(focusable);
            // Both flags are set together, so the view is focusable, or not, for both key and
            // touch input.
            view.setFocusableInTouchMode(focusable);
        }
    }
}
