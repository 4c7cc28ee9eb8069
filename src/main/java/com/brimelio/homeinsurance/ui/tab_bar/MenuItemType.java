package com.brimelio.homeinsurance.ui.tab_bar;

/**
 * The dashboard's tabs.
 */
public enum MenuItemType {
    HOME, ACTIVITY, PEOPLE, INSURANCE, SETTINGS;

    /** The type at that ordinal; HOME for a value out of range. */
    public static MenuItemType mapFromInt(int value) {
        return value >= 0 && value < values().length ? values()[value] : HOME;
    }
}
