/*
 * Fixed for each tab. TabBar uses id as the tab view's id. It calls getIcon and getColor with each
 * tab's selected flag on every refresh, so a tab swaps between its two icons and colours as the
 * selection moves.
 */
package com.brimelio.homeinsurance.ui.tab_bar;

/**
 * One tab of the TabBar: its type, view id, label, icons and colours for the plain and selected
 * states.
 */
public class TabItemData {
    private final MenuItemType type;
    private final int id;
    private final String label;
    /**
     * The icons go to setImageResource, so they are drawable resource ids. The colours go to
     * setColorFilter and setTextColor as colour values.
     */
    private final int icon;
    private final int selectedIcon;
    private final int color;
    private final int selectedColor;

    public TabItemData(MenuItemType type, int id, String label, int icon, int selectedIcon, int color, int selectedColor) {
        this.type = type;
        this.id = id;
        this.label = label;
        this.icon = icon;
        this.selectedIcon = selectedIcon;
        this.color = color;
        this.selectedColor = selectedColor;
    }

    public MenuItemType getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public int getIcon(boolean selected) {
        return selected ? selectedIcon : icon;
    }

    public int getColor(boolean selected) {
        return selected ? selectedColor : color;
    }
}
