/*
 * Reads the logo and the switch assets from resources through the given context. Colour ids are
 * turned into colour values with ContextCompat.
 */
package com.brimelio.homeinsurance.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.brimelio.homeinsurance.ui.arming_switch.SwitchAssets;

import uk.co.elnero.android.R;

/**
 * The client's branding: its logo and the look of the arming switch.
 */
public final class PropertiesUtils {

    private PropertiesUtils() {
    }

    public static Drawable getClientLogo(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.neos_logo);
    }

    public static SwitchAssets getArmingSwitchAssets(Context context) {
        // On means armed, shown in the accent colour. Off means disarmed, shown in the item
        // colour.
        return new SwitchAssets(context.getString(R.string.dashboard_status_alarm_status_armed),
                context.getString(R.string.dashboard_status_alarm_status_disarmed),
                ContextCompat.getColor(context, R.color.colorAccent), ContextCompat.getColor(context, R.color.colorItem));
    }
}
