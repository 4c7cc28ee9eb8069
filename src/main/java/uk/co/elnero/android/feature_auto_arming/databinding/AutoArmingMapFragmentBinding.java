/*
 * Abstract data-binding base for the auto-arming radius map screen, holding direct references to
 * the radius slider, save button, map view, save progress bar and radius layout, plus the fragment
 * and view-model variables a concrete subclass binds. The constructor hands the binding component,
 * root view and observed-field count to ViewDataBinding. It then keeps the five views as final
 * fields. Subclasses implement setView and setViewModel, while the getters here return the
 * protected fields.
 */
package uk.co.elnero.android.feature_auto_arming.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.slider.Slider;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeViewModel;
import uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingMapFragment;

public abstract class AutoArmingMapFragmentBinding extends ViewDataBinding {
  public final Slider autoArmingRadiusSlider;

  public final CustomTextView btnSaveAddress;

  public final MapView mvAutoArmingRadiusMap;

  public final ProgressBar pbAutoArmingSaveAddress;

  public final ConstraintLayout radiusLayout;

  /**
   * Written only by subclass code, so getView returns null until a subclass has stored a fragment
   * here.
   */
  protected AutoArmingMapFragment mView;

  protected AutoArmingHomeViewModel mViewModel;

  protected AutoArmingMapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Slider autoArmingRadiusSlider, CustomTextView btnSaveAddress, MapView mvAutoArmingRadiusMap,
      ProgressBar pbAutoArmingSaveAddress, ConstraintLayout radiusLayout,
      CustomTextView tvAutoArmingRadiusEndLabel, CustomTextView tvAutoArmingRadiusStartLabel,
      CustomTextView tvAutoArmingRadiusSubtitle, CustomTextView tvAutoArmingRadiusTitle) {
    // ViewDataBinding uses _localFieldCount to size its table of observed fields, so it must match
    // what the generated subclass passes.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoArmingRadiusSlider = autoArmingRadiusSlider;
    this.btnSaveAddress = btnSaveAddress;
    this.mvAutoArmingRadiusMap = mvAutoArmingRadiusMap;
    this.pbAutoArmingSaveAddress = pbAutoArmingSaveAddress;
    this.radiusLayout = radiusLayout;
  }

  public abstract void setViewModel(
      AutoArmingHomeViewModel viewModel);

  /**
   * Returns null until a subclass implementation of setViewModel assigns mViewModel.
   */
  public AutoArmingHomeViewModel getViewModel() {
    return mViewModel;
  }

  public AutoArmingMapFragment getView() {
    return mView;
  }

  public abstract void setView(AutoArmingMapFragment view);
}
