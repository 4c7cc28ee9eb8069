/*
 * Draws the header of the section at the top of a vertical RecyclerView over the list, through an
 * item decoration that exists only while this manager is attached. On each draw the decoration
 * takes the adapter position of the first child, asks the SectioningAdapter for that section's
 * header position, binds one reused header holder to that section, measures it to the list's width
 * and paints it at the top edge. When another header row is closer to the top than the pinned
 * header's height, the pinned header is shifted up by the overlap, so the incoming header seems to
 * push it out.
 */
package com.brimelio.homeinsurance.utils.stickyheaders;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list for a SectioningAdapter that keeps the header of the section at the top drawn
 * at the top edge while that section's rows scroll under it; the next header pushes it away.
 */
public class StickyHeaderLayoutManager extends LinearLayoutManager {

    /**
     * One instance per manager; it keeps the reused header holder, and the same instance is what
     * attach adds and detach removes.
     */
    private final PinnedHeader pinnedHeader = new PinnedHeader();

    /**
     * Always vertical and never reversed, so child 0 is the topmost row that the decoration reads.
     */
    public StickyHeaderLayoutManager() {
        // LinearLayoutManager does not use the context that this constructor takes.
        super(null, VERTICAL, false);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Paired with the removal in onDetachedFromWindow, so the pinned header is drawn only
        // while this manager is attached.
        view.addItemDecoration(pinnedHeader);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        // Removes the exact instance added on attach; left in place it would keep drawing on the
        // RecyclerView after this manager is gone.
        view.removeItemDecoration(pinnedHeader);
        super.onDetachedFromWindow(view, recycler);
    }

    /**
     * Paints the pinned header in onDrawOver, so it lands above every child row; the header view
     * is never added to the RecyclerView as a child.
     */
    private static class PinnedHeader extends RecyclerView.ItemDecoration {

        /**
         * Created lazily on the first draw that needs it, with view type 0, then reused and
         * rebound on every frame.
         */
        private SectioningAdapter.HeaderViewHolder holder;

        @Override
        public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // With a different adapter or an empty list nothing is pinned.
            if (!(parent.getAdapter() instanceof SectioningAdapter) || parent.getChildCount() == 0) return;
            SectioningAdapter adapter = (SectioningAdapter) parent.getAdapter();
            View top = parent.getChildAt(0);
            int position = parent.getChildAdapterPosition(top);
            // A top child with no adapter position, such as during an adapter update, skips this
            // frame.
            if (position == RecyclerView.NO_POSITION) return;
            int section = adapter.getSectionForAdapterPosition(position);
            int headerPosition = adapter.getAdapterPositionForSectionHeader(section);
            // Nothing to pin while the section's own header is still fully in view.
            if (headerPosition < 0 || (headerPosition == position && top.getTop() >= 0)) return;
            if (holder == null) holder = adapter.onCreateHeaderViewHolder(parent, 0);
            // Rebound on every frame because the top section changes as the list scrolls.
            adapter.onBindHeaderViewHolder(holder, section, 0);
            View header = holder.itemView;
            // Exactly the list's width and any height the header asks for; it is laid out at the
            // origin because it is never placed by a parent.
            header.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            // Zero keeps the header flush with the top edge.
            int offset = 0;
            // Starts at 1 to skip the top row. The first header row whose top is above the pinned
            // header's bottom sets the offset. Example: header height 60 and next header top at 40
            // give offset -20, so the pinned header spans -20 to 40 and ends where the next one
            // begins. The break keeps only the nearest such row.
            for (int i = 1; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int childPosition = parent.getChildAdapterPosition(child);
                if (childPosition != RecyclerView.NO_POSITION
                        && adapter.getItemViewType(childPosition) == SectioningAdapter.TYPE_HEADER
                        && child.getTop() < header.getHeight()) {
                    offset = child.getTop() - header.getHeight();
                    break;
                }
            }
            // Save and restore keep the translation from reaching any later drawing on this
            // canvas.
            canvas.save();
            canvas.translate(0, offset);
            header.draw(canvas);
            canvas.restore();
        }
    }
}
