/*
 * Binds the nine views of a HomeViewHolder row: container, drag handle, arrow, title and subtitle,
 * house icon with its container, incident icon and root view. Typed lookups check the view class
 * as well as presence, while untyped ones check only presence. unbind reverses every assignment,
 * and only once.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;

public class HomeViewHolder_ViewBinding implements Unbinder {
  private HomeViewHolder target;

  public HomeViewHolder_ViewBinding(HomeViewHolder target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    // The drag handle, arrow, icon container and root view use the untyped lookup and accept any
    // View class.
    target.dragHandle = Utils.findRequiredView(source, R.id.drag_handle, "field 'dragHandle'");
    target.houseArrow = Utils.findRequiredView(source, R.id.house_arrow, "field 'houseArrow'");
    target.title = Utils.findRequiredViewAsType(source, R.id.home_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.home_subtitle, "field 'subtitle'", TextView.class);
    target.houseIcon = Utils.findRequiredViewAsType(source, R.id.house_icon, "field 'houseIcon'", ImageView.class);
    target.houseIconContainer = Utils.findRequiredView(source, R.id.house_icon_container, "field 'houseIconContainer'");
    // The incident icon must be an ImageView. A missing id throws here, so a layout without it
    // cannot be bound at all.
    target.incidentIcon = Utils.findRequiredViewAsType(source, R.id.house_incident_type, "field 'incidentIcon'", ImageView.class);
    // root_view is looked up under source like the rest; if source itself carries this id, the
    // lookup returns source.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
  }

  @Override
  public void unbind() {
    HomeViewHolder target = this.target;
    // A second unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.dragHandle = null;
    target.houseArrow = null;
    target.title = null;
    target.subtitle = null;
    target.houseIcon = null;
    target.houseIconContainer = null;
    target.incidentIcon = null;
    target.rootView = null;
  }
}
