/*
 * Declares the views of the card details screen: a CardInputWidget, and a cardInfo panel holding
 * card number and expiry date texts. It also declares a payNow text view, a progress bar and a
 * CardDetailsViewModel variable. The subclass fills the fields and stores the view model.
 * getViewModel returns the last stored value, null until one is set.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCardDetailsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cardExpiryDate;

  @NonNull
  public final android.widget.LinearLayout cardInfo;

  @NonNull
  public final com.stripe.android.view.CardInputWidget cardInput;

  @NonNull
  public final android.widget.TextView cardNumber;

  @NonNull
  public final android.widget.TextView payNow;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @Bindable
  protected uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.card_details.CardDetailsViewModel mViewModel;

  /**
   * Parameters follow alphabetical field order, which differs from the slot order used by the
   * subclass.
   */
  protected FragmentCardDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cardExpiryDate, android.widget.LinearLayout cardInfo, com.stripe.android.view.CardInputWidget cardInput, android.widget.TextView cardNumber, android.widget.TextView payNow, android.widget.ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardExpiryDate = cardExpiryDate;
    this.cardInfo = cardInfo;
    this.cardInput = cardInput;
    this.cardNumber = cardNumber;
    this.payNow = payNow;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.card_details.CardDetailsViewModel viewModel);

  @Nullable
  public uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.card_details.CardDetailsViewModel getViewModel() {
    return mViewModel;
  }
}
