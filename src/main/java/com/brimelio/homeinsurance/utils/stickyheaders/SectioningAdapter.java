/*
 * Rows are flattened into three parallel arrays, which index builds lazily from the subclass's
 * counts. The arrays are reused until a full notifyDataSetChanged clears them. Count, type and
 * bind calls, and every section lookup, go through index first and then read the arrays by adapter
 * position. Creating and binding dispatch on the row type to the header, item or footer methods.
 * Each call passes the section and, for items, the index inside that section.
 */
package com.brimelio.homeinsurance.utils.stickyheaders;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list made of sections, each an optional header, its items and an optional footer. Subclasses
 * say how many sections and items there are and create and bind the rows; StickyHeaderLayoutManager
 * keeps the header of the section at the top pinned while its items scroll under it.
 */
public abstract class SectioningAdapter extends RecyclerView.Adapter<SectioningAdapter.ViewHolder> {

    /**
     * These are also the RecyclerView view types, so header, item and footer rows are recycled in
     * separate pools.
     */
    static final int TYPE_HEADER = 0;
    static final int TYPE_ITEM = 1;
    static final int TYPE_FOOTER = 2;

    /** Per adapter position: its row type, section and index within the section. */
    private int[] types;
    /**
     * Same length as types. A null types means the arrays are stale.
     */
    private int[] sections;
    private int[] indexes;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class FooterViewHolder extends ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** Holds a header's place where a layout floats the real header; headers here stay in the list. */
    public static class GhostHeaderViewHolder extends ViewHolder {
        public GhostHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public SectioningAdapter() {
        // Only onChanged is overridden. notifyDataSetChanged clears the index so the next call
        // rebuilds it. Finer notifications such as notifyItemChanged keep the existing arrays.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                types = null;
            }
        });
    }

    public abstract int getNumberOfSections();

    public abstract int getNumberOfItemsInSection(int sectionIndex);

    /**
     * Returning true here requires overriding onCreateHeaderViewHolder, whose default throws.
     * Footers work the same way.
     */
    public boolean doesSectionHaveHeader(int sectionIndex) {
        return false;
    }

    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    public abstract ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType);

    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        throw new IllegalStateException(getClass().getSimpleName() + " has section headers but creates none");
    }

    public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerType) {
        throw new IllegalStateException(getClass().getSimpleName() + " has section footers but creates none");
    }

    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        return new GhostHeaderViewHolder(new View(parent.getContext()));
    }

    public abstract void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType);

    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerType) {
    }

    public void onBindFooterViewHolder(FooterViewHolder viewHolder, int sectionIndex, int footerType) {
    }

    public void notifyAllSectionsDataSetChanged() {
        notifyDataSetChanged();
    }

    public void notifySectionDataSetChanged(int sectionIndex) {
        // A section can change its length, which moves every later row, so all rows are rebound.
        notifyDataSetChanged();
    }

    /**
     * Scans for the row of that item. With section 0 made of a header and two items, item (0, 1)
     * is at position 2. An unknown item notifies nothing.
     */
    public void notifySectionItemChanged(int sectionIndex, int itemIndex) {
        index();
        for (int position = 0; position < types.length; position++) {
            if (types[position] == TYPE_ITEM && sections[position] == sectionIndex && indexes[position] == itemIndex) {
                notifyItemChanged(position);
                return;
            }
        }
    }

    private void index() {
        if (types != null) return;
        // Works in two passes: count the rows, then fill them. Section 0 with a header and two
        // items, plus section 1 with one item and a footer, gives 5 rows. Their types are H I I I
        // F, sections 0 0 0 1 1 and indexes 0 0 1 0 0. Both passes query the counts, so the counts
        // must not change in between.
        int count = 0;
        int sectionCount = getNumberOfSections();
        for (int s = 0; s < sectionCount; s++) {
            count += getNumberOfItemsInSection(s) + (doesSectionHaveHeader(s) ? 1 : 0) + (doesSectionHaveFooter(s) ? 1 : 0);
        }
        types = new int[count];
        sections = new int[count];
        indexes = new int[count];
        int position = 0;
        for (int s = 0; s < sectionCount; s++) {
            if (doesSectionHaveHeader(s)) position = put(position, TYPE_HEADER, s, 0);
            for (int i = 0, n = getNumberOfItemsInSection(s); i < n; i++) position = put(position, TYPE_ITEM, s, i);
            if (doesSectionHaveFooter(s)) position = put(position, TYPE_FOOTER, s, 0);
        }
    }

    /**
     * Returns the next free position so the loops can chain calls.
     */
    private int put(int position, int type, int section, int index) {
        types[position] = type;
        sections[position] = section;
        indexes[position] = index;
        return position + 1;
    }

    /**
     * position must be between 0 and getItemCount() - 1.
     */
    int getSectionForAdapterPosition(int position) {
        index();
        return sections[position];
    }

    /** The adapter position of the section's header, or -1 if it has none. */
    int getAdapterPositionForSectionHeader(int sectionIndex) {
        index();
        for (int position = 0; position < types.length; position++) {
            if (types[position] == TYPE_HEADER && sections[position] == sectionIndex) return position;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        index();
        return types.length;
    }

    @Override
    public int getItemViewType(int position) {
        index();
        return types[position];
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The type passed to the subclass is 0 in all three cases.
        if (viewType == TYPE_HEADER) return onCreateHeaderViewHolder(parent, 0);
        if (viewType == TYPE_FOOTER) return onCreateFooterViewHolder(parent, 0);
        return onCreateItemViewHolder(parent, 0);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The casts hold as long as each create method returns the holder kind that matches its
        // row type.
        index();
        if (types[position] == TYPE_HEADER) {
            onBindHeaderViewHolder((HeaderViewHolder) holder, sections[position], 0);
        } else if (types[position] == TYPE_FOOTER) {
            onBindFooterViewHolder((FooterViewHolder) holder, sections[position], 0);
        } else {
            onBindItemViewHolder((ItemViewHolder) holder, sections[position], indexes[position], 0);
        }
    }
}
