/*
 * Declares the icon and description views of leak_event_item and its item variable. Because mItem
 * is @Bindable, the Impl's setItem can notify BR.item. getItem returns the last item set, which
 * may be null.
 */
package uk.co.elnero.android.core_android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.core_android.ui.events_flipper.LeakEventItemData;

/**
 * One event item: its icon and text, bound to a LeakEventItemData.
 */
public abstract class LeakEventItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView eventDescription;

  @NonNull
  public final ImageView eventImage;

  @Bindable
  protected LeakEventItemData mItem;

  protected LeakEventItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView eventDescription, ImageView eventImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventDescription = eventDescription;
    this.eventImage = eventImage;
  }

  /**
   * The Impl stores the item, marks it dirty and asks for a rebind; the views change only when the
   * bindings run.
   */
  public abstract void setItem(@Nullable LeakEventItemData item);

  @Nullable
  public LeakEventItemData getItem() {
    return mItem;
  }
}
