/*
 * Abstract binding for the help screen layout, exposing a confirm button, a frame layout and a
 * title text view. It holds two bindable variables: the DeviceSetupInfoFragment that handles the
 * button click and the DeviceInstallViewModel that supplies the title. Subclasses must implement
 * both setters so that a change triggers a rebind.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import uk.co.elnero.android.feature_add_device.ui.install.DeviceInstallViewModel;
import uk.co.elnero.android.feature_add_device.ui.install.DeviceSetupInfoFragment;

public abstract class DeviceHelpFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * The implementation reads this only when the confirm button is clicked, not while views are
   * bound.
   */
  @Bindable
  protected DeviceSetupInfoFragment mView;

  /**
   * Read during binding to take the device's thing name for the title.
   */
  @Bindable
  protected DeviceInstallViewModel mViewModel;

  protected DeviceHelpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton,
      FrameLayout frameLayout,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.frameLayout = frameLayout;
    this.tvTitle = tvTitle;
  }

  public abstract void setView(@Nullable DeviceSetupInfoFragment view);

  @Nullable
  public DeviceSetupInfoFragment getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable DeviceInstallViewModel viewModel);

  @Nullable
  public DeviceInstallViewModel getViewModel() {
    return mViewModel;
  }
}
