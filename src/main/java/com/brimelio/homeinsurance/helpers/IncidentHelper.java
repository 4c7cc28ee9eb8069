/*
 * Maps an incident type string to a drawable id, falling back to a transparent drawable for null
 * or unknown types.
 */
package com.brimelio.homeinsurance.helpers;

import uk.co.elnero.android.R;

public class IncidentHelper {

    public static int getIconForTypeWithMargin(String incidentType) {
        if (incidentType == null) {
            return R.drawable.md_transparent;
        }
        if ("fire".equalsIgnoreCase(incidentType)) {
            return R.drawable.fire3x;
        }
        // Only the fire check ignores case, so "Flood" falls through to the transparent icon.
        if ("flood".equals(incidentType)) {
            return R.drawable.water3x;
        }
        if ("theft".equals(incidentType)) {
            return R.drawable.intruder3x;
        }
        return R.drawable.md_transparent;
    }
}
