package com.brimelio.homeinsurance.viewmodels;

import com.brimelio.homeinsurance.helpers.DateHelper;
import com.brimelio.homeinsurance.models.SectionIncidentLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * An incident's log as list rows: the entries in the order given, with a day header before the
 * first entry of each day.
 */
public class IncidentsLogSectionsViewModel {
    private final List<SectionIncidentLog> sections = new ArrayList<>();

    public IncidentsLogSectionsViewModel(List<IncidentLogItemViewModel> entries) {
        SimpleDateFormat day = new SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH);
        String lastDay = null;
        for (IncidentLogItemViewModel entry : entries) {
            String entryDay = day.format(DateHelper.parserAllDateFormats(entry.getCreatedAt()));
            if (!entryDay.equals(lastDay)) sections.add(new SectionIncidentLog(entryDay, null));
            lastDay = entryDay;
            sections.add(new SectionIncidentLog(null, entry));
        }
    }

    public List<SectionIncidentLog> getSections() {
        return sections;
    }
}
