/*
 * Wires the footer layout and progress bar of a CameraEventFooterHolder to the matching views
 * under source, and unbind sets both fields back to null.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;

public class CameraEventFooterHolder_ViewBinding implements Unbinder {
  private CameraEventFooterHolder target;

  public CameraEventFooterHolder_ViewBinding(CameraEventFooterHolder target, View source) {
    this.target = target;

    // This id must resolve to a LinearLayout and the next one to a ProgressBar; otherwise
    // construction throws IllegalStateException naming the field.
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.item_camera_event_footer_layout, "field 'footerLayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.item_camera_event_footer_progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CameraEventFooterHolder target = this.target;
    // A second unbind call finds target already null and throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footerLayout = null;
    target.progressBar = null;
  }
}
