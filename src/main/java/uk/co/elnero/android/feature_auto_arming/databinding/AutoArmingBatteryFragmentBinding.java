/*
 * Abstract binding for the battery screen, holding the fragment and view model that setView and
 * setViewModel store for the concrete binding to use. Both getters return the last value set, or
 * null before any.
 */
package uk.co.elnero.android.feature_auto_arming.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_auto_arming.ui.battery_settings.AutoArmingBatteryFragment;
import uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeViewModel;

public abstract class AutoArmingBatteryFragmentBinding extends ViewDataBinding {
  protected AutoArmingBatteryFragment mView;

  protected AutoArmingHomeViewModel mViewModel;

  protected AutoArmingBatteryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setView(AutoArmingBatteryFragment view);

  public AutoArmingBatteryFragment getView() {
    return mView;
  }

  public abstract void setViewModel(AutoArmingHomeViewModel viewModel);

  public AutoArmingHomeViewModel getViewModel() {
    return mViewModel;
  }
}
