/*
 * Declares the views and bindable variables for the screen shown after a device connects, where
 * the user names the device and picks a room. The screen has a title, a name input, a room label,
 * an info text and a confirm button. A subclass finds the views and passes them in, then stores
 * the fragment and view model through its setters. The getters return the stored fields.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import uk.co.elnero.android.feature_add_device.ui.install.DeviceConnectionCompletedFragment;
import uk.co.elnero.android.feature_add_device.ui.install.DeviceInstallViewModel;

public abstract class DeviceConnectionCompletedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView chosenRoom;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText deviceNameInput;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected DeviceConnectionCompletedFragment mView;

  @Bindable
  protected DeviceInstallViewModel mViewModel;

  /**
   * The five views arrive already found, in the order the subclass maps them. _localFieldCount
   * sizes the base class's table of observed values.
   */
  protected DeviceConnectionCompletedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chosenRoom,
      Button confirmButton,
      EditText deviceNameInput,
      TextView infoText,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chosenRoom = chosenRoom;
    this.confirmButton = confirmButton;
    this.deviceNameInput = deviceNameInput;
    this.infoText = infoText;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the fragment in mView, which getView returns.
   */
  public abstract void setView(@Nullable DeviceConnectionCompletedFragment view);

  @Nullable
  public DeviceConnectionCompletedFragment getView() {
    return mView;
  }

  /**
   * The implementation stores the model in mViewModel, which getViewModel returns.
   */
  public abstract void setViewModel(@Nullable DeviceInstallViewModel viewModel);

  @Nullable
  public DeviceInstallViewModel getViewModel() {
    return mViewModel;
  }
}
