/*
 * Binds the title, message and button of a CustomPopupViewHolder, all three CustomTextView
 * instances, from the popup view into the holder. unbind clears them and can run only once.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.CustomTextView;

public class CustomPopupViewHolder_ViewBinding implements Unbinder {
  private CustomPopupViewHolder target;

  public CustomPopupViewHolder_ViewBinding(CustomPopupViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.custom_popup_title, "field 'title'", CustomTextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.custom_popup_message, "field 'message'", CustomTextView.class);
    // The button is looked up as a CustomTextView, so the layout element with this id must be that
    // class.
    target.button = Utils.findRequiredViewAsType(source, R.id.custom_popup_button, "field 'button'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    CustomPopupViewHolder target = this.target;
    // Calling unbind twice throws IllegalStateException, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.message = null;
    target.button = null;
  }
}
