/*
 * Holds the four views of an order-history row as public final fields, so code using the binding
 * reaches them without looking them up. A subclass finds the views and passes them to the
 * constructor, which hands the local field count and the root on to ViewDataBinding.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class OrderHistoryOrderItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView itemsQuantity;

  @NonNull
  public final android.widget.TextView orderId;

  @NonNull
  public final android.widget.LinearLayout pastOrder;

  @NonNull
  public final android.widget.TextView price;

  protected OrderHistoryOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView itemsQuantity, android.widget.TextView orderId, android.widget.LinearLayout pastOrder, android.widget.TextView price) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemsQuantity = itemsQuantity;
    this.orderId = orderId;
    this.pastOrder = pastOrder;
    this.price = price;
  }
}
