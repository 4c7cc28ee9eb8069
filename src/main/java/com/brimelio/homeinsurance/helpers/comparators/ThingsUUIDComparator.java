package com.brimelio.homeinsurance.helpers.comparators;

import java.util.Comparator;

import uk.co.elnero.android.core_data.backend.models.thing.Thing;

/**
 * Orders things by id, so a list keeps the same order between loads.
 */
public class ThingsUUIDComparator implements Comparator<Thing> {

    @Override
    public int compare(Thing first, Thing second) {
        String firstId = first.getId() == null ? "" : first.getId();
        String secondId = second.getId() == null ? "" : second.getId();
        return firstId.compareToIgnoreCase(secondId);
    }
}
