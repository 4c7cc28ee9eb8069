package com.brimelio.homeinsurance.utils;

import android.app.Activity;

public final class AppUtils {

    private AppUtils() {
    }

    /** Closes every activity of the app's task, which leaves the app. */
    public static void exitApplication(Activity activity) {
        activity.finishAffinity();
    }
}
