/*
 * Builds the sections of a device list from things, either all in one section or one section per
 * room. Each Thing becomes a SectionThingViewModel row, and sections keep the order in which their
 * rooms were first seen. updateSection swaps one row for a fresh one built from a changed Thing,
 * containsThing searches by id, and getAllItemsSize counts rows without headers.
 */
package com.brimelio.homeinsurance.viewmodels.device;

import android.content.Context;

import com.brimelio.homeinsurance.models.HeaderData;
import com.brimelio.homeinsurance.viewmodels.BaseViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import uk.co.elnero.android.core_data.backend.models.thing.Thing;

/**
 * The sections of a device list: one section of all things, or one per room.
 */
public class ThingsViewModel extends BaseViewModel {
    private final List<HeaderData<SectionThingViewModel>> sections = new ArrayList<>();

    public ThingsViewModel(Context context, List<Thing> things, boolean oneSection) {
        super(context);
        // Keeps rooms in first-seen order.
        Map<String, HeaderData<SectionThingViewModel>> byRoom = new LinkedHashMap<>();
        for (Thing thing : things) {
            // Example: rooms Hall, null, Hall give sections "Hall" and "", and the null-room
            // thing's section has an empty title; with oneSection everything sits under "".
            String key = oneSection || thing.getRoomName() == null ? "" : thing.getRoomName();
            HeaderData<SectionThingViewModel> section = byRoom.get(key);
            if (section == null) {
                section = new HeaderData<>();
                section.titleText = key;
                byRoom.put(key, section);
            }
            section.itemData.add(new SectionThingViewModel(context, thing));
        }
        sections.addAll(byRoom.values());
    }

    public List<HeaderData<SectionThingViewModel>> getSections() {
        return sections;
    }

    /** Replaces the row of the thing with the same id; returns its section, or -1. */
    public int updateSection(Thing thing) {
        for (int i = 0; i < sections.size(); i++) {
            List<SectionThingViewModel> items = sections.get(i).itemData;
            for (int j = 0; j < items.size(); j++) {
                // Exact, case-sensitive comparison; a row's Thing must have a non-null id, and
                // only the first match is replaced.
                if (items.get(j).getThing().getId().equals(thing.getId())) {
                    // A new row is needed because rows copy their fields when built.
                    items.set(j, new SectionThingViewModel(context, thing));
                    return i;
                }
            }
        }
        // -1 when no row has that id.
        return -1;
    }

    public boolean containsThing(String id) {
        for (HeaderData<SectionThingViewModel> section : sections) {
            for (SectionThingViewModel item : section.itemData) {
                // Case-insensitive here, unlike updateSection.
                if (item.getThing().getId().equalsIgnoreCase(id)) return true;
            }
        }
        return false;
    }

    /**
     * Counts rows only; section headers are not included.
     */
    public int getAllItemsSize() {
        int size = 0;
        for (HeaderData<SectionThingViewModel> section : sections) size += section.itemData.size();
        return size;
    }
}
