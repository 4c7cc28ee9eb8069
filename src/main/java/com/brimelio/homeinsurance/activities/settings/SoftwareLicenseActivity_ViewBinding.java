/*
 * Binds the license list view of the layout to the activity's licensesList field and clears it
 * again on unbind.
 */
package com.brimelio.homeinsurance.activities.settings;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;

public class SoftwareLicenseActivity_ViewBinding implements Unbinder {
  private SoftwareLicenseActivity target;

  public SoftwareLicenseActivity_ViewBinding(SoftwareLicenseActivity target) {
    // With no view given, the window's decor view is used as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public SoftwareLicenseActivity_ViewBinding(final SoftwareLicenseActivity target, View source) {
    this.target = target;

    // Fails when the layout has no view with this id or it is not a RecyclerView.
    target.licensesList = Utils.findRequiredViewAsType(source, R.id.licenses_list, "field 'licensesList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SoftwareLicenseActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.licensesList = null;
  }
}
