package com.brimelio.homeinsurance.models;

import com.brimelio.homeinsurance.viewmodels.IncidentLogItemViewModel;

/**
 * One row of an incident's log: a day header (titleText, no itemData) or an entry (itemData).
 */
public class SectionIncidentLog {
    public String titleText;
    public IncidentLogItemViewModel itemData;

    public SectionIncidentLog(String titleText, IncidentLogItemViewModel itemData) {
        this.titleText = titleText;
        this.itemData = itemData;
    }
}
