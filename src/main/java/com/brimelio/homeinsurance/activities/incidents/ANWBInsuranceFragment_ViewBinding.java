/*
 * Connects the fragment's view fields to the views in its inflated layout, and disconnects them
 * again. The constructor looks up each id under the given root view and assigns the result, cast
 * to the field's type. unbind sets the same fields to null so the fragment no longer holds the
 * views, and it may run only once for each binding.
 */
package com.brimelio.homeinsurance.activities.incidents;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.CustomTextView;

public class ANWBInsuranceFragment_ViewBinding implements Unbinder {
  private ANWBInsuranceFragment target;

  public ANWBInsuranceFragment_ViewBinding(ANWBInsuranceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing under source or the
    // view has another type, and the quoted field text appears in the message. Every id listed
    // here must therefore exist in the layout.
    target.anwbStoreSection = Utils.findRequiredViewAsType(source, R.id.anwb_store_section_layout, "field 'anwbStoreSection'", LinearLayout.class);
    target.storeButton = Utils.findRequiredViewAsType(source, R.id.anwb_store_button, "field 'storeButton'", LinearLayout.class);
    target.faqButton = Utils.findRequiredViewAsType(source, R.id.anwb_incidents_faq_button, "field 'faqButton'", LinearLayout.class);
    target.reportButton = Utils.findRequiredViewAsType(source, R.id.anwb_report_description_button, "field 'reportButton'", LinearLayout.class);
    target.emergencyButton = Utils.findRequiredViewAsType(source, R.id.anwb_emergency_description_button, "field 'emergencyButton'", LinearLayout.class);
    target.conditionsButton = Utils.findRequiredViewAsType(source, R.id.anwb_incidents_condition_description_button, "field 'conditionsButton'", LinearLayout.class);
    target.yourPolicyNumber = Utils.findRequiredViewAsType(source, R.id.anwb_your_policy_number, "field 'yourPolicyNumber'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    ANWBInsuranceFragment target = this.target;
    // target doubles as a used-once marker: after the first unbind it is null, so a second call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anwbStoreSection = null;
    target.storeButton = null;
    target.faqButton = null;
    target.reportButton = null;
    target.emergencyButton = null;
    target.conditionsButton = null;
    target.yourPolicyNumber = null;
  }
}
