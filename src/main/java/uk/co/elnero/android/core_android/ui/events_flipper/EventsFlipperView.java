/*
 * Inflates event_flipper into itself and rebuilds the flipper's rows on every setEvents call.
 * Flipping stops and the old rows are removed first. Then one leak_event_item row is inflated per
 * event, in list order, and bound at once. Flipping restarts only when there is more than one row.
 */
package uk.co.elnero.android.core_android.ui.events_flipper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import uk.co.elnero.android.core_android.R$layout;
import uk.co.elnero.android.core_android.databinding.EventFlipperBinding;
import uk.co.elnero.android.core_android.databinding.LeakEventItemBinding;

/**
 * Shows a device's events one after another; a single event stays still.
 */
public class EventsFlipperView extends FrameLayout {
    private final EventFlipperBinding binding;

    public EventsFlipperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R$layout.event_flipper, this, true);
    }

    public void setEvents(List<LeakEventItemData> events) {
        // Stopped before the rows are removed, so no flip runs while the list is rebuilt.
        binding.flipper.stopFlipping();
        binding.flipper.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (LeakEventItemData event : events) {
            LeakEventItemBinding item = DataBindingUtil.inflate(inflater, R$layout.leak_event_item, binding.flipper, true);
            item.setItem(event);
            // Binds now instead of on the next frame, so each row has its icon and text before the
            // flipper shows it.
            item.executePendingBindings();
        }
        // An empty list leaves the flipper empty and stopped; a single event stays shown without
        // flipping.
        if (events.size() > 1) binding.flipper.startFlipping();
    }
}
