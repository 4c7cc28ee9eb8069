/*
 * Connects IncidentsLogActivity's view fields and its respond button's click to the views of its
 * layout, through ButterKnife's Unbinder contract. The constructor looks up each view by id and
 * assigns it. unbind reverses every assignment and removes the click listener.
 */
package com.brimelio.homeinsurance.activities.incidents;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;

public class IncidentsLogActivity_ViewBinding implements Unbinder {
  private IncidentsLogActivity target;

  private View viewInsuranceLogRespondButton;

  public IncidentsLogActivity_ViewBinding(IncidentsLogActivity target) {
    // Searches the whole window's decor view, so the layout must already be set. A missing or
    // wrongly typed view throws, and the message includes the quoted field name.
    this(target, target.getWindow().getDecorView());
  }

  public IncidentsLogActivity_ViewBinding(final IncidentsLogActivity target, View source) {
    this.target = target;

    View view;
    target.insuranceLogStatus = Utils.findRequiredViewAsType(source, R.id.insurance_log_status, "field 'insuranceLogStatus'", TextView.class);
    target.insuranceLogRecyclerView = Utils.findRequiredViewAsType(source, R.id.insurance_log_recycler_view, "field 'insuranceLogRecyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.insurance_log_respond_button, "field 'insuranceLogRespondButton' and method 'onLogRespondButtonClick'");
    target.insuranceLogRespondButton = Utils.castView(view, R.id.insurance_log_respond_button, "field 'insuranceLogRespondButton'", TextView.class);
    // Kept so that unbind can still remove the listener after the target's field has been cleared.
    viewInsuranceLogRespondButton = view;
    // Debounced, so taps that arrive in quick succession call the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogRespondButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    IncidentsLogActivity target = this.target;
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.insuranceLogStatus = null;
    target.insuranceLogRespondButton = null;
    target.insuranceLogRecyclerView = null;
    target.toolbar = null;

    viewInsuranceLogRespondButton.setOnClickListener(null);
    viewInsuranceLogRespondButton = null;
  }
}
