/*
 * Declares the views and bindable variables for the screen that tells the user how to connect a
 * device: an image, title, instructions and a confirm button. A subclass supplies the located
 * views to the constructor. It stores the fragment and view model through its setters, and the
 * getters return those fields.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import uk.co.elnero.android.feature_add_device.ui.install.DeviceConnectInstructionsFragment;
import uk.co.elnero.android.feature_add_device.ui.install.DeviceInstallViewModel;

public abstract class DeviceConnectInstructionsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected DeviceConnectInstructionsFragment mView;

  @Bindable
  protected DeviceInstallViewModel mViewModel;

  /**
   * The four views arrive already found. _localFieldCount sizes the base class's table of observed
   * values.
   */
  protected DeviceConnectInstructionsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton,
      ImageView imageView,
      TextView tvInstructions,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.imageView = imageView;
    this.tvInstructions = tvInstructions;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the fragment in mView, which getView returns.
   */
  public abstract void setView(@Nullable DeviceConnectInstructionsFragment view);

  @Nullable
  public DeviceConnectInstructionsFragment getView() {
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
