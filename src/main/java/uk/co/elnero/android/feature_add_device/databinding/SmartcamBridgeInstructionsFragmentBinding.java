/*
 * Exposes the confirm button of the bridge-instructions layout and the fragment variable whose
 * methods the layout's buttons call. SmartcamBridgeInstructionsFragmentBindingImpl implements
 * setView, and getView returns the last fragment set, or null.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import uk.co.elnero.android.feature_add_device.ui.bridge.SmartcamBridgeInstructionsFragment;

public abstract class SmartcamBridgeInstructionsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @Bindable
  protected SmartcamBridgeInstructionsFragment mView;

  /**
   * The button arrives already found in the inflated layout.
   */
  protected SmartcamBridgeInstructionsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
  }

  public abstract void setView(@Nullable SmartcamBridgeInstructionsFragment view);

  @Nullable
  public SmartcamBridgeInstructionsFragment getView() {
    return mView;
  }
}
