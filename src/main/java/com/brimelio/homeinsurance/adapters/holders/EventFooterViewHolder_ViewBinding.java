/*
 * Binds the single main view of an EventFooterViewHolder by id and clears it in unbind.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;

public class EventFooterViewHolder_ViewBinding implements Unbinder {
  private EventFooterViewHolder target;

  public EventFooterViewHolder_ViewBinding(EventFooterViewHolder target, View source) {
    this.target = target;

    // Untyped required lookup: any View with this id is accepted, and a missing id throws.
    target.mainView = Utils.findRequiredView(source, R.id.footer_main_view, "field 'mainView'");
  }

  @Override
  public void unbind() {
    EventFooterViewHolder target = this.target;
    // unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainView = null;
  }
}
