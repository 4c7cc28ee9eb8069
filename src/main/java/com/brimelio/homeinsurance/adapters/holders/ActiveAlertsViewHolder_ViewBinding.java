/*
 * Connects an ActiveAlertsViewHolder to the views inside its row, and later disconnects them. The
 * constructor looks up each id under the source view and writes the result into the holder's
 * public fields. unbind writes null back into the same eight fields. Each instance binds once in
 * its constructor, and unbind succeeds only on its first call.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;

public class ActiveAlertsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, which makes a second unbind call fail.
   */
  private ActiveAlertsViewHolder target;

  public ActiveAlertsViewHolder_ViewBinding(ActiveAlertsViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // missing or the view is not a TextView. A layout mismatch therefore fails at bind time rather
    // than at first use.
    target.activeAlertHeader = Utils.findRequiredViewAsType(source, R.id.active_alert_header, "field 'activeAlertHeader'", TextView.class);
    // Dividers are fetched with findRequiredView, which only checks that the view is present and
    // returns a plain View without a class check.
    target.activeAlertHeaderDivider = Utils.findRequiredView(source, R.id.active_alert_header_divider, "field 'activeAlertHeaderDivider'");
    target.activeAlertIcon = Utils.findRequiredViewAsType(source, R.id.active_alert_icon, "field 'activeAlertIcon'", ImageView.class);
    target.activeAlertTitle = Utils.findRequiredViewAsType(source, R.id.active_alert_title, "field 'activeAlertTitle'", TextView.class);
    target.activeAlertDescription = Utils.findRequiredViewAsType(source, R.id.active_alert_description, "field 'activeAlertDescription'", TextView.class);
    target.activeAlertOpenDetailsButton = Utils.findRequiredViewAsType(source, R.id.active_alert_open_details_button, "field 'activeAlertOpenDetailsButton'", FrameLayout.class);
    target.activeAlertLastItemDivider = Utils.findRequiredView(source, R.id.active_alert_last_item_divider, "field 'activeAlertLastItemDivider'");
    target.activeAlertItemDivider = Utils.findRequiredView(source, R.id.active_alert_item_divider, "field 'activeAlertItemDivider'");
  }

  @Override
  public void unbind() {
    ActiveAlertsViewHolder target = this.target;
    // Guards against unbinding twice: the second call sees null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that this binding drops its reference to the holder; the local copy is used
    // for the nulling below.
    this.target = null;

    // Setting every bound field to null drops the holder's references to the row views, so any
    // later read of these fields returns null.
    target.activeAlertHeader = null;
    target.activeAlertHeaderDivider = null;
    target.activeAlertIcon = null;
    target.activeAlertTitle = null;
    target.activeAlertDescription = null;
    target.activeAlertOpenDetailsButton = null;
    target.activeAlertLastItemDivider = null;
    target.activeAlertItemDivider = null;
  }
}
