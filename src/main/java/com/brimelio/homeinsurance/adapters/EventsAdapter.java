/*
 * Feeds a sectioned list from the view model's sections, where each section has a title and its
 * items. Section and item counts are read from the view model each time they are asked for, and
 * every item or header is bound by looking up its section and index. There is one item layout and
 * one header layout, and headers are shown for every section or for none.
 */
package com.brimelio.homeinsurance.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.brimelio.homeinsurance.adapters.holders.EventItemViewHolder;
import com.brimelio.homeinsurance.adapters.holders.SectionHeaderViewHolder;
import com.brimelio.homeinsurance.utils.stickyheaders.SectioningAdapter;
import com.brimelio.homeinsurance.viewmodels.EventsViewModel;
import com.brimelio.homeinsurance.viewmodels.SectionItemViewModel;

import uk.co.elnero.android.R;

/**
 * The activity lists: events and incidents in the view model's sections, under their titles when
 * showHeaders is set.
 */
public class EventsAdapter extends SectioningAdapter {
    /**
     * Source of all sections; it is read on each call and never copied, so the list follows
     * whatever it holds when asked.
     */
    private final EventsViewModel eventsViewModel;
    /**
     * Applies to every section alike.
     */
    private final boolean showHeaders;

    public EventsAdapter(EventsViewModel eventsViewModel, boolean showHeaders) {
        this.eventsViewModel = eventsViewModel;
        this.showHeaders = showHeaders;
    }

    @Override
    public int getNumberOfSections() {
        return eventsViewModel.getSectionActions().size();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        return eventsViewModel.getSectionActions().get(sectionIndex).itemData.size();
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        // The section index is not used, so headers are on for all sections or off for all.
        return showHeaders;
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        // Item types are not used: every item gets the same events row layout.
        return new EventItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_events, parent, false));
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        return new SectionHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lists_header, parent, false));
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {
        EventItemViewHolder holder = (EventItemViewHolder) viewHolder;
        SectionItemViewModel item = eventsViewModel.getSectionActions().get(sectionIndex).itemData.get(itemIndex);
        holder.textViewTitle.setText(item.getTitle());
        holder.textViewStatus.setText(item.getStatus());
        holder.textViewTime.setText(item.getTime());
        holder.textViewLocation.setText(item.getLocation());
        // The item's color is a resource id, turned into a color value with the row's context.
        holder.circleImageView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), item.getColor()));
        // The arrow and the click listener follow isClickable together; setting a null listener
        // for items that are not clickable drops a listener left behind by a recycled row.
        holder.arrow.setVisibility(item.isClickable() ? View.VISIBLE : View.GONE);
        holder.linearLayout.setOnClickListener(item.isClickable() ? item.getOnClickListener() : null);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerType) {
        ((SectionHeaderViewHolder) viewHolder).titleTextView.setText(eventsViewModel.getSectionActions().get(sectionIndex).titleText);
    }
}
