/*
 * Holds typed references to the views of the payment status screen and to the
 * PaymentStatusViewModel bound to it, on top of the data binding base class. A concrete subclass
 * passes the mapped views into the constructor and implements setViewModel. getViewModel only
 * reads back the model that was last stored.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.status.PaymentStatusViewModel;

/**
 * Kept abstract so the binding logic lives in a subclass, while callers depend only on these
 * public view fields and the view model accessors.
 */
public abstract class FragmentPaymentStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressFirstLine;

  @NonNull
  public final TextView addressSecondLine;

  @NonNull
  public final ConstraintLayout addressSection;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView customerTel;

  @NonNull
  public final TextView deliveryAddressHeader;

  @NonNull
  public final RecyclerView itemsRv;

  @NonNull
  public final TextView orderSummaryHeader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView resultDescription;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final TextView resultTitle;

  @Bindable
  protected PaymentStatusViewModel mViewModel;

  /**
   * _localFieldCount goes straight to the base class, which sizes its table of observed fields
   * from it. The view arguments are positional, so their order must match the subclass call
   * exactly.
   */
  protected FragmentPaymentStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressFirstLine, TextView addressSecondLine, ConstraintLayout addressSection,
      ConstraintLayout bottomSection, ConstraintLayout customerData, TextView customerName,
      TextView customerTel, TextView deliveryAddressHeader, RecyclerView itemsRv,
      TextView orderSummaryHeader, ProgressBar progressBar, TextView resultDescription,
      ImageView resultIcon, ScrollView resultSection, TextView resultTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressFirstLine = addressFirstLine;
    this.addressSecondLine = addressSecondLine;
    this.addressSection = addressSection;
    this.customerName = customerName;
    this.customerTel = customerTel;
    this.deliveryAddressHeader = deliveryAddressHeader;
    this.itemsRv = itemsRv;
    this.orderSummaryHeader = orderSummaryHeader;
    this.progressBar = progressBar;
    this.resultDescription = resultDescription;
    this.resultIcon = resultIcon;
    this.resultTitle = resultTitle;
  }

  @Nullable
  public PaymentStatusViewModel getViewModel() {
    // Returns null until a view model is set, and again after null is set.
    return mViewModel;
  }

  /**
   * The subclass shown stores the argument in mViewModel, marks it dirty and requests a rebind, so
   * the views change on the next binding pass rather than at once.
   */
  public abstract void setViewModel(@Nullable PaymentStatusViewModel viewModel);
}
