/*
 * Holds the three views of the device group row: a title, a subtitle and a nested RecyclerView for
 * the group's items. It declares no bindable variables, so the binding only gives typed access to
 * these views.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DeviceGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemsRecyclerview;

  @NonNull
  public final android.widget.TextView subtitle;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Parameters come in alphabetical order of field name, and a subclass must pass them in that
   * order.
   */
  protected DeviceGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView itemsRecyclerview, android.widget.TextView subtitle, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemsRecyclerview = itemsRecyclerview;
    this.subtitle = subtitle;
    this.title = title;
  }
}
