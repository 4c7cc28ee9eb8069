/*
 * Typed handle on the location-rationale layout that keeps the enable and not-now buttons as
 * fields and holds the fragment and view model the layout's expressions read. Setting those two is
 * left to a subclass through the abstract setters. The getters return the protected fields mView
 * and mViewModel, which stay null until something assigns them.
 */
package uk.co.elnero.android.feature_auto_arming.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.feature_auto_arming.ui.location_rational.LocationRationalFragment;
import uk.co.elnero.android.feature_auto_arming.ui.location_rational.LocationRationalViewModel;

public abstract class LocationRationalFragmentBinding extends ViewDataBinding {
  public final CustomTextView btnAutoArmingEnableButton;

  public final CustomTextView btnAutoArmingNotNowButton;

  protected LocationRationalFragment mView;

  protected LocationRationalViewModel mViewModel;

  /**
   * Receives every view of the layout, but keeps only the two buttons. The dialog container, image
   * and text views are not stored after construction.
   */
  protected LocationRationalFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView btnAutoArmingEnableButton,
      CustomTextView btnAutoArmingNotNowButton, ConstraintLayout clPermissionsDialog,
      ImageView ivAutoArmingHome, TextView tvAutoArmingInstructions1,
      TextView tvAutoArmingInstructions2, TextView tvAutoArmingInstructions3,
      TextView tvAutoArmingTitle1, TextView tvPermissionsDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAutoArmingEnableButton = btnAutoArmingEnableButton;
    this.btnAutoArmingNotNowButton = btnAutoArmingNotNowButton;
  }

  public abstract void setView(LocationRationalFragment view);

  public LocationRationalFragment getView() {
    return mView;
  }

  public abstract void setViewModel(LocationRationalViewModel viewModel);

  public LocationRationalViewModel getViewModel() {
    return mViewModel;
  }
}
