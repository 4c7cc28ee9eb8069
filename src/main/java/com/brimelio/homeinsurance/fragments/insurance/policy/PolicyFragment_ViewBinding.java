/*
 * Binds PolicyFragment's three views with optional lookups, so a layout that lacks one leaves that
 * field null instead of failing; that is why the fragment checks each one for null before use. No
 * click handlers are attached. unbind clears the fields and throws if it is called twice.
 */
package com.brimelio.homeinsurance.fragments.insurance.policy;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;

public class PolicyFragment_ViewBinding implements Unbinder {
  private PolicyFragment target;

  public PolicyFragment_ViewBinding(PolicyFragment target, View source) {
    this.target = target;

    target.insuranceFragmentSwipe = Utils.findOptionalViewAsType(source, R.id.insurance_policies_swipe, "field 'insuranceFragmentSwipe'", SwipeRefreshLayout.class);
    target.insuranceFragmentRecyclable = Utils.findOptionalViewAsType(source, R.id.insurance_policies_list, "field 'insuranceFragmentRecyclable'", RecyclerView.class);
    // A plain findViewById with no type check, which gives null when the id is absent.
    target.mainViewNoPolicies = source.findViewById(R.id.no_data_main_view);
  }

  @Override
  public void unbind() {
    PolicyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.insuranceFragmentSwipe = null;
    target.insuranceFragmentRecyclable = null;
    target.mainViewNoPolicies = null;
  }
}
