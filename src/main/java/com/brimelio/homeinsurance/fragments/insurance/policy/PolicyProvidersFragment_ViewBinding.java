/*
 * Connects PolicyProvidersFragment's list, search field and two toolbar buttons to its inflated
 * layout, and removes those links in unbind. All four views are required lookups, so a missing id
 * fails at bind time. Each button gets a debouncing listener that calls the matching fragment
 * method. unbind may run only once per instance.
 */
package com.brimelio.homeinsurance.fragments.insurance.policy;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;

public class PolicyProvidersFragment_ViewBinding implements Unbinder {
  private PolicyProvidersFragment target;

  /**
   * Kept only so unbind can remove the cancel button's listener.
   */
  private View view7f0a0827;

  private View view7f0a0828;

  public PolicyProvidersFragment_ViewBinding(final PolicyProvidersFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has another type, and the message
    // names the field involved.
    target.insuranceFragmentRecyclable = Utils.findRequiredViewAsType(source, R.id.insurance_providers_list, "field 'insuranceFragmentRecyclable'", RecyclerView.class);
    target.searchInputField = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'searchInputField'", EditText.class);
    view = Utils.findRequiredView(source, R.id.provider_toolbar_cancel, "method 'onCancelClick'");
    view7f0a0827 = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap reports cancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.provider_toolbar_custom, "method 'onCustomClick'");
    view7f0a0828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomClick();
      }
    });
  }

  @Override
  public void unbind() {
    PolicyProvidersFragment target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.insuranceFragmentRecyclable = null;
    target.searchInputField = null;

    // Removing the listeners drops their references to the fragment.
    view7f0a0827.setOnClickListener(null);
    view7f0a0827 = null;
    view7f0a0828.setOnClickListener(null);
    view7f0a0828 = null;
  }
}
