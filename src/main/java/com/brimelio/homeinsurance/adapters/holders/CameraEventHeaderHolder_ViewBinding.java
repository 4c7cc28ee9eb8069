/*
 * Binds a CameraEventHeaderHolder's header layout and its date text to views under the source
 * view. unbind clears both fields and detaches the holder.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.CustomTextView;

public class CameraEventHeaderHolder_ViewBinding implements Unbinder {
  private CameraEventHeaderHolder target;

  public CameraEventHeaderHolder_ViewBinding(CameraEventHeaderHolder target, View source) {
    this.target = target;

    target.eventDateLayout = Utils.findRequiredViewAsType(source, R.id.item_camera_event_header, "field 'eventDateLayout'", LinearLayout.class);
    // The date view must be the project's CustomTextView, not just any TextView, or the typed
    // lookup throws.
    target.date = Utils.findRequiredViewAsType(source, R.id.item_camera_event_header_text, "field 'date'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    CameraEventHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder's eventDateLayout and date read null until a new binding is created.
    target.eventDateLayout = null;
    target.date = null;
  }
}
