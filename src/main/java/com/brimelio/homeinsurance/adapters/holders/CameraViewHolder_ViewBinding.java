/*
 * Binds a CameraViewHolder's image, optional title, main view, disconnected-camera info, details
 * layout, and name and room texts from the source view. Six lookups are required and one is
 * optional. unbind sets those seven fields to null and leaves cameraItemView as the constructor
 * set it.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;

public class CameraViewHolder_ViewBinding implements Unbinder {
  private CameraViewHolder target;

  public CameraViewHolder_ViewBinding(CameraViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.list_camera_image, "field 'imageView'", ImageView.class);
    // findOptionalViewAsType returns null instead of throwing when the id is absent, which matches
    // the @Nullable on textViewTitle. It still throws if a view is found that is not a TextView.
    target.textViewTitle = Utils.findOptionalViewAsType(source, R.id.list_camera_title, "field 'textViewTitle'", TextView.class);
    // Untyped required lookup: presence is enforced, but class is not.
    target.mainView = Utils.findRequiredView(source, R.id.main_view, "field 'mainView'");
    target.disconnectedCameraInfo = Utils.findRequiredView(source, R.id.list_camera_disconnected_camera_info, "field 'disconnectedCameraInfo'");
    target.cameraDetails = Utils.findRequiredViewAsType(source, R.id.cl_camera_details, "field 'cameraDetails'", ConstraintLayout.class);
    // Name is bound before room here, the reverse of the field order in the holder. The order
    // makes no difference because each lookup is independent.
    target.cameraName = Utils.findRequiredViewAsType(source, R.id.tv_camera_name, "field 'cameraName'", TextView.class);
    target.cameraRoom = Utils.findRequiredViewAsType(source, R.id.tv_camera_room, "field 'cameraRoom'", TextView.class);
  }

  @Override
  public void unbind() {
    CameraViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    // Nulled even though it may already be null from the optional lookup.
    target.textViewTitle = null;
    target.mainView = null;
    target.disconnectedCameraInfo = null;
    target.cameraDetails = null;
    target.cameraName = null;
    target.cameraRoom = null;
  }
}
