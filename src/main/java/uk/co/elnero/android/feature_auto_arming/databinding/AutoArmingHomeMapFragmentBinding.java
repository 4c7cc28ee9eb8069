/*
 * Abstract binding for the auto-arming start screen, whose constructor receives 27 views and keeps
 * 11 of them as public final fields. setView and setViewModel store the fragment and view model
 * for the concrete binding. The getters return the last stored values, or null before any set.
 */
package uk.co.elnero.android.feature_auto_arming.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeMapFragment;
import uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeViewModel;

/**
 * Binding for the auto-arming start screen. Views that neither the fragment nor the binding
 * expressions use are accepted but not stored.
 */
public abstract class AutoArmingHomeMapFragmentBinding extends ViewDataBinding {
  public final ConstraintLayout autoArmingAddressLayout;

  public final ConstraintLayout autoArmingHomeAdjustPinAndRadiusLayout;

  public final ConstraintLayout autoArmingLocationPopUp;

  public final ConstraintLayout btnAutoArmingBatterySettings;

  public final Button btnAutoArmingPermissionsRequired;

  public final ConstraintLayout enableAutoArmingLayout;

  public final ImageView ivAutoArmingHome1;

  /**
   * A MapView needs its host's lifecycle calls, such as onCreate and onResume, forwarded by
   * whoever holds it; this binding forwards none.
   */
  public final MapView mvAutoArmingHomeMap;

  public final ConstraintLayout noAddress;

  public final SwitchCompat switchAutoArming;

  public final CustomTextView tvAutoArmingHomeAddress;

  protected AutoArmingHomeMapFragment mView;

  protected AutoArmingHomeViewModel mViewModel;

  /**
   * Parameters run in alphabetical order of their names, not field order, so a caller passing them
   * positionally must keep it: for example, autoArmingHomeMap is third and ivAutoArmingHome1
   * twelfth.
   */
  protected AutoArmingHomeMapFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout autoArmingAddressLayout,
      ConstraintLayout autoArmingHomeAdjustPinAndRadiusLayout, ConstraintLayout autoArmingHomeMap,
      ConstraintLayout autoArmingInformation, ConstraintLayout autoArmingLocationPopUp,
      ConstraintLayout autoArmingLocationSettings, ScrollView autoArmingScrollView,
      ConstraintLayout btnAutoArmingBatterySettings, Button btnAutoArmingPermissionsRequired,
      ConstraintLayout enableAutoArmingLayout, ImageView ivAutoArmingHome,
      ImageView ivAutoArmingHome1, ImageView ivAutoArmingHomeAddressDetail,
      ImageView ivAutoArmingHomeBatteryMessage, ImageView ivAutoArmingHomeBatterySettings,
      ImageView ivAutoArmingHomeMapArray, ImageView ivAutoArmingLocationSettingsInfo,
      View layoutDivider, View layoutDivider1, View layoutDivider2, View layoutDivider3,
      MapView mvAutoArmingHomeMap, ConstraintLayout noAddress, SwitchCompat switchAutoArming,
      CustomTextView tvAutoArmingHomeAddress, CustomTextView tvAutoArmingInformation,
      CustomTextView tvAutoArmingLocationInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoArmingAddressLayout = autoArmingAddressLayout;
    this.autoArmingHomeAdjustPinAndRadiusLayout = autoArmingHomeAdjustPinAndRadiusLayout;
    this.autoArmingLocationPopUp = autoArmingLocationPopUp;
    this.btnAutoArmingBatterySettings = btnAutoArmingBatterySettings;
    this.btnAutoArmingPermissionsRequired = btnAutoArmingPermissionsRequired;
    this.enableAutoArmingLayout = enableAutoArmingLayout;
    // Only the second home icon is kept; ivAutoArmingHome arrives as a parameter and is dropped.
    this.ivAutoArmingHome1 = ivAutoArmingHome1;
    this.mvAutoArmingHomeMap = mvAutoArmingHomeMap;
    this.noAddress = noAddress;
    this.switchAutoArming = switchAutoArming;
    this.tvAutoArmingHomeAddress = tvAutoArmingHomeAddress;
  }

  public abstract void setView(AutoArmingHomeMapFragment view);

  public AutoArmingHomeMapFragment getView() {
    return mView;
  }

  public abstract void setViewModel(AutoArmingHomeViewModel viewModel);

  public AutoArmingHomeViewModel getViewModel() {
    return mViewModel;
  }
}
