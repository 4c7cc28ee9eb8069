/*
 * setItemsData inflates one tab per TabItemData in array order, so child i shows items[i]. refresh
 * relies on that order when it restyles each tab from selected and activityBadgeValue. Every
 * change of selection or badge goes through refresh. refresh resets the icon, colours, selected
 * flag and badge of all tabs.
 */
package com.brimelio.homeinsurance.ui.tab_bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import uk.co.elnero.android.R;

/**
 * The dashboard's bottom tab bar. A tap selects a tab and reports it; selectItem reports only a
 * change of tab. The Activity tab carries a badge with the number of active incidents.
 */
public class TabBar extends LinearLayout {

    public interface Callback {
        void onItemSelected(MenuItemType type, int position);
    }

    /**
     * Empty until setItemsData is called, so selectItem and refresh do nothing before then.
     */
    private TabItemData[] items = new TabItemData[0];
    private Callback callback;
    /**
     * -1 means no tab is selected, and getSelectedItemType then reports HOME.
     */
    private int selected = -1;
    private int activityBadgeValue;

    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setItemsData(TabItemData[] itemsData) {
        items = itemsData;
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < items.length; i++) {
            View tab = inflater.inflate(R.layout.item_tab_bar, this, false);
            tab.setId(items[i].getId());
            ((TextView) tab.findViewById(R.id.tab_label)).setText(items[i].getLabel());
            final int position = i;
            tab.setOnClickListener(v -> {
                select(position);
                // A tap reports the tab even when it was already selected; selectItem does not.
                if (callback != null) callback.onItemSelected(items[position].getType(), position);
            });
            // Width 0 with weight 1 splits the bar equally, so five tabs take a fifth each.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // A selection beyond the new array is dropped. For example, selected 4 with three new tabs
        // becomes -1.
        if (selected >= items.length) selected = -1;
        refresh();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void selectItem(int position) {
        // Out-of-range positions and the current tab are ignored, and nothing is reported for
        // them.
        if (position < 0 || position >= items.length || position == selected) return;
        select(position);
        if (callback != null) callback.onItemSelected(items[position].getType(), position);
    }

    public int getSelectedItem() {
        return selected;
    }

    public MenuItemType getSelectedItemType() {
        return selected >= 0 ? items[selected].getType() : MenuItemType.HOME;
    }

    public void setActivityBadgeValue(int value) {
        activityBadgeValue = value;
        refresh();
    }

    private void select(int position) {
        selected = position;
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < items.length; i++) {
            View tab = getChildAt(i);
            boolean isSelected = i == selected;
            tab.setSelected(isSelected);
            ((ImageView) tab.findViewById(R.id.tab_icon)).setImageResource(items[i].getIcon(isSelected));
            ((ImageView) tab.findViewById(R.id.tab_icon)).setColorFilter(items[i].getColor(isSelected));
            ((TextView) tab.findViewById(R.id.tab_label)).setTextColor(items[i].getColor(isSelected));
            TextView badge = tab.findViewById(R.id.tab_badge);
            // Only the ACTIVITY tab shows a badge, and only for a positive count; 0 hides it.
            boolean showBadge = items[i].getType() == MenuItemType.ACTIVITY && activityBadgeValue > 0;
            badge.setVisibility(showBadge ? VISIBLE : GONE);
            badge.setText(String.valueOf(activityBadgeValue));
        }
    }
}
