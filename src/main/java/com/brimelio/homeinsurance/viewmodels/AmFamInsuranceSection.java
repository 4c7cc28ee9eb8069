package com.brimelio.homeinsurance.viewmodels;

import android.os.Bundle;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.Collections;

/**
 * A section of the insurer services list. Types 3 to 7 expand to their one content row; 8 and 10
 * open the shop and 9 is a heading, so they have none.
 */
public class AmFamInsuranceSection extends ExpandableGroup<Bundle> {
    private final int type;

    public AmFamInsuranceSection(String title, int type) {
        super(title, type >= 3 && type <= 7 ? Collections.singletonList(new Bundle()) : Collections.emptyList());
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
