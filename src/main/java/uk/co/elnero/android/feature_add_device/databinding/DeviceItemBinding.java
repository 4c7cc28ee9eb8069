/*
 * Abstract binding for one device row in a list, with a thumbnail image and a name text view. It
 * holds the NeosDevice shown in the row and the AddNewDeviceViewModel that picks the thumbnail and
 * receives the selection. Implementations must make both setters schedule a rebind.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import uk.co.elnero.android.core_data.backend.models.NeosDevice;
import uk.co.elnero.android.feature_add_device.ui.select_device.AddNewDeviceViewModel;

public abstract class DeviceItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvName;

  /**
   * Supplies the row's name and, together with the view model, its image.
   */
  @Bindable
  protected NeosDevice mDevice;

  /**
   * Used to resolve the thumbnail resource and to receive the row click.
   */
  @Bindable
  protected AddNewDeviceViewModel mViewModel;

  protected DeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThumbnail,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumbnail = ivThumbnail;
    this.tvName = tvName;
  }

  public abstract void setDevice(@Nullable NeosDevice device);

  @Nullable
  public NeosDevice getDevice() {
    return mDevice;
  }

  public abstract void setViewModel(@Nullable AddNewDeviceViewModel viewModel);

  @Nullable
  public AddNewDeviceViewModel getViewModel() {
    return mViewModel;
  }
}
