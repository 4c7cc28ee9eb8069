/*
 * Declares the views and variables of the basket row: an included device info section, minus and
 * plus touch targets, and a counter text, bound to a ShopItemModel and a BasketViewModel.
 * Subclasses implement the setters, and the getters return whatever mItem and mViewModel last
 * held, null until set.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel;
import uk.co.elnero.android.feature_inapp_shop.ui.basket.BasketViewModel;

public abstract class BasketItemBinding extends ViewDataBinding {
  @NonNull
  public final LayoutDeviceInfoBinding deviceInfoSection;

  @NonNull
  public final FrameLayout ivMinus;

  @NonNull
  public final FrameLayout ivPlus;

  @NonNull
  public final TextView tvCounter;

  /**
   * Stored by setItem in the subclass, which then notifies observers of this binding through
   * BR.item.
   */
  @Bindable
  protected ShopItemModel mItem;

  @Bindable
  protected BasketViewModel mViewModel;

  protected BasketItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutDeviceInfoBinding deviceInfoSection, FrameLayout ivMinus, FrameLayout ivPlus,
      TextView tvCounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceInfoSection = deviceInfoSection;
    // Links the included device info binding to this one so the two are handled as parent and
    // child.
    setContainedBinding(this.deviceInfoSection);
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.tvCounter = tvCounter;
  }

  public abstract void setItem(@Nullable ShopItemModel item);

  @Nullable
  public ShopItemModel getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable BasketViewModel viewModel);

  @Nullable
  public BasketViewModel getViewModel() {
    return mViewModel;
  }
}
