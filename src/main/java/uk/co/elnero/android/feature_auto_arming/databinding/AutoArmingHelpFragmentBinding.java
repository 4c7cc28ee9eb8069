/*
 * Abstract binding for the help screen. It exposes the close button as a public field set once at
 * construction, and holds the fragment and view model stored by setView and setViewModel.
 */
package uk.co.elnero.android.feature_auto_arming.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHelpFragment;
import uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeViewModel;

public abstract class AutoArmingHelpFragmentBinding extends ViewDataBinding {
  /**
   * Public and final, so code holding the binding can attach its own listener; it is never
   * replaced.
   */
  public final Button btnAutoArmingCloseButton;

  protected AutoArmingHelpFragment mView;

  protected AutoArmingHomeViewModel mViewModel;

  protected AutoArmingHelpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAutoArmingCloseButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAutoArmingCloseButton = btnAutoArmingCloseButton;
  }

  public abstract void setView(AutoArmingHelpFragment view);

  public AutoArmingHelpFragment getView() {
    return mView;
  }

  public abstract void setViewModel(AutoArmingHomeViewModel viewModel);

  public AutoArmingHomeViewModel getViewModel() {
    return mViewModel;
  }
}
