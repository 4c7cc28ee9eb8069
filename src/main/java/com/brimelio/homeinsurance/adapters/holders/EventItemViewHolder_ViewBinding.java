/*
 * Binds the icon, title, status, time, location, arrow and main container of an
 * EventItemViewHolder from one event row, and unbind clears all seven. Every lookup is required,
 * so each id must exist in the row layout.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;

public class EventItemViewHolder_ViewBinding implements Unbinder {
  private EventItemViewHolder target;

  public EventItemViewHolder_ViewBinding(EventItemViewHolder target, View source) {
    this.target = target;

    // Fetched untyped: findRequiredView only checks that the id exists, returns a plain View, and
    // makes no class check.
    target.circleImageView = Utils.findRequiredView(source, R.id.list_events_imageView_icon, "field 'circleImageView'");
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.list_events_textView_title, "field 'textViewTitle'", TextView.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.list_events_status, "field 'textViewStatus'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.list_events_date, "field 'textViewTime'", TextView.class);
    target.textViewLocation = Utils.findRequiredViewAsType(source, R.id.list_events_location, "field 'textViewLocation'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.list_events_arrow, "field 'arrow'", ImageView.class);
    // Found by R.id.main_view, the same id name that CameraViewHolder uses. The search runs only
    // within this row's source view, so the two bindings do not interfere.
    target.linearLayout = Utils.findRequiredView(source, R.id.main_view, "field 'linearLayout'");
  }

  @Override
  public void unbind() {
    EventItemViewHolder target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleImageView = null;
    target.textViewTitle = null;
    target.textViewStatus = null;
    target.textViewTime = null;
    target.textViewLocation = null;
    target.arrow = null;
    target.linearLayout = null;
  }
}
