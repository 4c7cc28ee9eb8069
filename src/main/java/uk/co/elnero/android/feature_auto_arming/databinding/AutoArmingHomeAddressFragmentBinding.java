/*
 * Abstract binding for the home-address editor. It exposes the four address inputs and a progress
 * bar as public final fields, fixed at construction, for code holding the binding to use directly.
 * It also holds the fragment and view model stored through setView and setViewModel.
 */
package uk.co.elnero.android.feature_auto_arming.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeAddressFragment;
import uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeViewModel;

public abstract class AutoArmingHomeAddressFragmentBinding extends ViewDataBinding {
  /**
   * No binding expression writes to these inputs, so any reading or filling of their text happens
   * in code that holds the binding.
   */
  public final EditText etAutoArmingAddressLine1;

  public final EditText etAutoArmingAddressLine2;

  public final EditText etAutoArmingAddressPostcode;

  public final EditText etAutoArmingTown;

  public final ProgressBar pbAutoArmingHomeAddress;

  protected AutoArmingHomeAddressFragment mView;

  protected AutoArmingHomeViewModel mViewModel;

  protected AutoArmingHomeAddressFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etAutoArmingAddressLine1, EditText etAutoArmingAddressLine2,
      EditText etAutoArmingAddressPostcode, EditText etAutoArmingTown,
      ProgressBar pbAutoArmingHomeAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAutoArmingAddressLine1 = etAutoArmingAddressLine1;
    this.etAutoArmingAddressLine2 = etAutoArmingAddressLine2;
    this.etAutoArmingAddressPostcode = etAutoArmingAddressPostcode;
    this.etAutoArmingTown = etAutoArmingTown;
    this.pbAutoArmingHomeAddress = pbAutoArmingHomeAddress;
  }

  public abstract void setView(AutoArmingHomeAddressFragment view);

  public AutoArmingHomeAddressFragment getView() {
    return mView;
  }

  public abstract void setViewModel(AutoArmingHomeViewModel viewModel);

  public AutoArmingHomeViewModel getViewModel() {
    return mViewModel;
  }
}
