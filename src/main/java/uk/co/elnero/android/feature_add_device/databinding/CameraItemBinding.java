/*
 * Abstract binding for a camera list item in the add-device flow. It exposes the thumbnail
 * ImageView and the name TextView, and holds two bindable variables, the HomeThing camera and the
 * AddNewDeviceViewModel. Getters read the protected fields directly. The setters are abstract so
 * the implementation can store the value, mark its dirty bit and schedule a rebind. Both variables
 * may be null.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import uk.co.elnero.android.core_data.backend.models.HomeThing;
import uk.co.elnero.android.feature_add_device.ui.select_device.AddNewDeviceViewModel;

public abstract class CameraItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected HomeThing mCamera;

  @Bindable
  protected AddNewDeviceViewModel mViewModel;

  protected CameraItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThumbnail,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumbnail = ivThumbnail;
    this.tvName = tvName;
  }

  public abstract void setCamera(@Nullable HomeThing camera);

  @Nullable
  public HomeThing getCamera() {
    return mCamera;
  }

  public abstract void setViewModel(@Nullable AddNewDeviceViewModel viewModel);

  @Nullable
  public AddNewDeviceViewModel getViewModel() {
    return mViewModel;
  }
}
