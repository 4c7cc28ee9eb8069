/*
 * Holds typed references to the product details screen's views, including the custom
 * BasketButtonComponent, and to the ProductDetailsViewModel bound to them, on top of the data
 * binding base class. A concrete subclass passes the mapped views into the constructor and
 * implements setViewModel. getViewModel reads back the model that was last stored.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_inapp_shop.ui.product_details.ProductDetailsViewModel;
import uk.co.elnero.android.feature_inapp_shop.ui.view.BasketButtonComponent;

/**
 * Kept abstract so the binding logic lives in a subclass, while callers use only the public view
 * fields and the view model accessors.
 */
public abstract class FragmentProductDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomNavigation;

  @NonNull
  public final ConstraintLayout bottomSection;

  @NonNull
  public final BasketButtonComponent cartButton;

  @NonNull
  public final TextView continueShoppingButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView itemDescription;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final FrameLayout ivMinus;

  @NonNull
  public final FrameLayout ivPlus;

  @NonNull
  public final TextView moreInfoButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCounter;

  @Bindable
  protected ProductDetailsViewModel mViewModel;

  /**
   * _localFieldCount goes straight to the base class, which sizes its table of observed fields
   * from it. The views are positional arguments, so their order must match the subclass call
   * exactly.
   */
  protected FragmentProductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomNavigation, ConstraintLayout bottomSection,
      ConstraintLayout contentLayout, BasketButtonComponent cartButton,
      TextView continueShoppingButton, View divider, TextView itemDescription, ImageView itemImage,
      TextView itemName, TextView itemPrice, FrameLayout ivMinus, FrameLayout ivPlus,
      TextView moreInfoButton, ProgressBar progressBar, ScrollView contentScroll, TextView tvCounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.bottomSection = bottomSection;
    this.cartButton = cartButton;
    this.continueShoppingButton = continueShoppingButton;
    this.divider = divider;
    this.itemDescription = itemDescription;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.moreInfoButton = moreInfoButton;
    this.progressBar = progressBar;
    this.tvCounter = tvCounter;
  }

  @Nullable
  public ProductDetailsViewModel getViewModel() {
    // Returns null until a view model is set, and again after null is set.
    return mViewModel;
  }

  /**
   * Marked nullable, so passing null to clear the model is allowed.
   */
  public abstract void setViewModel(@Nullable ProductDetailsViewModel viewModel);
}
