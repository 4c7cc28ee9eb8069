/*
 * Declares the views of the summary screen and its SummaryViewModel variable. The views are
 * customer name and tel texts, two address lines, section containers and headers, an items
 * RecyclerView, a costs section and a progress bar. The constructor only stores the references a
 * subclass passes in, and that subclass implements setViewModel. getViewModel returns the last
 * stored value, or null.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.summary.SummaryViewModel;

public abstract class FragmentSummaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressFirstLine;

  @NonNull
  public final TextView addressSecondLine;

  @NonNull
  public final ConstraintLayout addressSection;

  @NonNull
  public final ConstraintLayout buttonNavSection;

  /**
   * Typed as a plain View, so callers must cast it to reach any children.
   */
  @NonNull
  public final View costsSection;

  @NonNull
  public final ConstraintLayout customerData;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView customerTel;

  @NonNull
  public final TextView firstHeader;

  @NonNull
  public final RecyclerView itemsRv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView secondHeader;

  @NonNull
  public final ConstraintLayout shoppingAddressHeader;

  /**
   * Protected so the subclass setter can store into it. It is null until a view model is set.
   */
  @Bindable
  protected SummaryViewModel mViewModel;

  /**
   * Parameters arrive in alphabetical order of field name, and each is stored as-is, so a subclass
   * must pass its views in exactly this order.
   */
  protected FragmentSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressFirstLine, TextView addressSecondLine, ConstraintLayout addressSection,
      ConstraintLayout buttonNavSection, View costsSection, ConstraintLayout customerData,
      TextView customerName, TextView customerTel, TextView firstHeader, RecyclerView itemsRv,
      ProgressBar progressBar, TextView secondHeader, ConstraintLayout shoppingAddressHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressFirstLine = addressFirstLine;
    this.addressSecondLine = addressSecondLine;
    this.addressSection = addressSection;
    this.buttonNavSection = buttonNavSection;
    this.costsSection = costsSection;
    this.customerData = customerData;
    this.customerName = customerName;
    this.customerTel = customerTel;
    this.firstHeader = firstHeader;
    this.itemsRv = itemsRv;
    this.progressBar = progressBar;
    this.secondHeader = secondHeader;
    this.shoppingAddressHeader = shoppingAddressHeader;
  }

  public abstract void setViewModel(@Nullable SummaryViewModel viewModel);

  @Nullable
  public SummaryViewModel getViewModel() {
    return mViewModel;
  }
}
