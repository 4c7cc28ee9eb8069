/*
 * Binds the activity's annotated view fields from the view hierarchy and clears them again. The
 * constructor looks up each of the twelve views by id and assigns it to the matching field of the
 * target; unbind sets all of them back to null and drops the reference to the target.
 */
package com.brimelio.homeinsurance.activities.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimelio.homeinsurance.ui.camera_zones.CameraZoneView;
import com.google.android.material.appbar.AppBarLayout;

import uk.co.elnero.android.R;

public class SelectActivityZoneActivity_ViewBinding implements Unbinder {
  private SelectActivityZoneActivity target;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity window.
   */
  @UiThread
  public SelectActivityZoneActivity_ViewBinding(SelectActivityZoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectActivityZoneActivity_ViewBinding(SelectActivityZoneActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view with the id is missing or has a different type;
    // the quoted string names the field in that error message.
    target.cameraStreamView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraStreamView'", ImageView.class);
    target.paintableImageView = Utils.findRequiredViewAsType(source, R.id.draw_surface, "field 'paintableImageView'", CameraZoneView.class);
    target.doneButton = Utils.findRequiredViewAsType(source, R.id.done, "field 'doneButton'", TextView.class);
    target.flipButton = Utils.findRequiredViewAsType(source, R.id.flip_button, "field 'flipButton'", ImageView.class);
    target.landscapeFlipButton = Utils.findRequiredViewAsType(source, R.id.landscape_flip_button, "field 'landscapeFlipButton'", ImageView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBar'", AppBarLayout.class);
    target.thumbnailLayout = Utils.findRequiredViewAsType(source, R.id.camera_stream_thumbnail_layout, "field 'thumbnailLayout'", RelativeLayout.class);
    target.motionSwitchDescription = Utils.findRequiredViewAsType(source, R.id.camera_motion_switch_description, "field 'motionSwitchDescription'", TextView.class);
    target.motionSwitchLayout = Utils.findRequiredViewAsType(source, R.id.camera_motion_switch_layout, "field 'motionSwitchLayout'", RelativeLayout.class);
    target.motionSwitch = Utils.findRequiredViewAsType(source, R.id.camera_motion_switch, "field 'motionSwitch'", SwitchCompat.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.motion_zone_info_layout, "field 'infoLayout'", RelativeLayout.class);
    target.motionZoneInfoText = Utils.findRequiredViewAsType(source, R.id.motion_zone_info_text, "field 'motionZoneInfoText'", TextView.class);
  }

  /**
   * Can run only once per binding: target is cleared first, so a second call throws
   * IllegalStateException instead of touching the activity again.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectActivityZoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraStreamView = null;
    target.paintableImageView = null;
    target.doneButton = null;
    target.flipButton = null;
    target.landscapeFlipButton = null;
    target.appBar = null;
    target.thumbnailLayout = null;
    target.motionSwitchDescription = null;
    target.motionSwitchLayout = null;
    target.motionSwitch = null;
    target.infoLayout = null;
    target.motionZoneInfoText = null;
  }
}
