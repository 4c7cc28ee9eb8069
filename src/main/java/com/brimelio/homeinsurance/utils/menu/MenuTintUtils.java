package com.brimelio.homeinsurance.utils.menu;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class MenuTintUtils {

    private MenuTintUtils() {
    }

    /** Tints the drawable in place; mutate() keeps other users of the same resource untinted. */
    public static void tintIcon(Drawable icon, int color) {
        if (icon != null) {
            icon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }
}
