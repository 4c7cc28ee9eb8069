/*
 * Connects each view of one camera event row to a CameraEventHolder: the event image, name,
 * playback and time icons, time text, thumbnail, divider, item container and a SwipeLayout. All
 * nine lookups are required, so the row layout must contain every id. unbind reverses the binding
 * once, setting the same nine fields to null.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobile.sarproj.com.layout.SwipeLayout;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.CustomTextView;

public class CameraEventHolder_ViewBinding implements Unbinder {
  private CameraEventHolder target;

  public CameraEventHolder_ViewBinding(CameraEventHolder target, View source) {
    this.target = target;

    // Typed lookup: a missing id, or a view that is not an ImageView, throws IllegalStateException
    // with the quoted field name in its message.
    target.eventImage = Utils.findRequiredViewAsType(source, R.id.item_camera_event_image, "field 'eventImage'", ImageView.class);
    // The name and time texts must be CustomTextView instances for the cast to succeed.
    target.eventName = Utils.findRequiredViewAsType(source, R.id.item_camera_event_name, "field 'eventName'", CustomTextView.class);
    target.eventPlaybackIcon = Utils.findRequiredViewAsType(source, R.id.item_camera_event_playback_icon, "field 'eventPlaybackIcon'", ImageView.class);
    target.eventTimeIcon = Utils.findRequiredViewAsType(source, R.id.item_camera_event_time_icon, "field 'eventTimeIcon'", ImageView.class);
    target.eventTime = Utils.findRequiredViewAsType(source, R.id.item_camera_event_time, "field 'eventTime'", CustomTextView.class);
    target.eventThumbnail = Utils.findRequiredViewAsType(source, R.id.item_camera_event_thumbnail, "field 'eventThumbnail'", ImageView.class);
    // The divider uses the untyped lookup, so any View class is accepted as long as the id exists.
    target.eventDivider = Utils.findRequiredView(source, R.id.item_camera_divider, "field 'eventDivider'");
    target.eventItem = Utils.findRequiredViewAsType(source, R.id.event_item, "field 'eventItem'", RelativeLayout.class);
    // The swipe container must be the imported SwipeLayout class; a plain layout with this id
    // fails the type check.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeLayout.class);
  }

  @Override
  public void unbind() {
    CameraEventHolder target = this.target;
    // Throws on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are independent, so the order of nulling does not matter; only the holder's
    // references are dropped.
    target.eventImage = null;
    target.eventName = null;
    target.eventPlaybackIcon = null;
    target.eventTimeIcon = null;
    target.eventTime = null;
    target.eventThumbnail = null;
    target.eventDivider = null;
    target.eventItem = null;
    target.swipeLayout = null;
  }
}
