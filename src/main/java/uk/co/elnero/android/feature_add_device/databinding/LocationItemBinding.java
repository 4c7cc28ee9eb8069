/*
 * Abstract binding for one room row in the location list, with an icon image and a room name text
 * view. It holds the HomeRoom for the row and the DeviceInstallViewModel that the row reports its
 * selection to. Implementations must make both setters schedule a rebind.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import uk.co.elnero.android.core_data.backend.models.HomeRoom;
import uk.co.elnero.android.feature_add_device.ui.install.DeviceInstallViewModel;

public abstract class LocationItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLocationIcon;

  @NonNull
  public final TextView roomName;

  /**
   * Supplies the row's displayed name and is passed to the view model on click.
   */
  @Bindable
  protected HomeRoom mRoom;

  /**
   * Not read during binding; it is used only when the row is clicked.
   */
  @Bindable
  protected DeviceInstallViewModel mViewModel;

  protected LocationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLocationIcon,
      TextView roomName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLocationIcon = ivLocationIcon;
    this.roomName = roomName;
  }

  public abstract void setRoom(@Nullable HomeRoom room);

  @Nullable
  public HomeRoom getRoom() {
    return mRoom;
  }

  public abstract void setViewModel(@Nullable DeviceInstallViewModel viewModel);

  @Nullable
  public DeviceInstallViewModel getViewModel() {
    return mViewModel;
  }
}
