/*
 * Converts dp to pixels with the context's display density; for example, 16 dp at density 2.0
 * gives 32.0 pixels, and the float result is not rounded.
 */
package com.brimelio.homeinsurance.helpers;

import android.content.Context;
import android.util.TypedValue;

/**
 * Unit conversions for layout sizes.
 */
public class DimensionsHelper {

    public static float convertDpToPixel(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
