/*
 * Attaches the fragment's two TextView fields to views found in the inflated layout and detaches
 * them again on unbind, following ButterKnife's Unbinder contract.
 */
package com.brimelio.homeinsurance.fragments.self_install.leakbot;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;

public class LeakbotConnectToDefaultNetworkFragment_ViewBinding implements Unbinder {
  private LeakbotConnectToDefaultNetworkFragment target;

  public LeakbotConnectToDefaultNetworkFragment_ViewBinding(LeakbotConnectToDefaultNetworkFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and names
    // the field in the message.
    target.showWifiSettings = Utils.findRequiredViewAsType(source, R.id.show_wifi_settings, "field 'showWifiSettings'", TextView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", TextView.class);
  }

  @Override
  public void unbind() {
    LeakbotConnectToDefaultNetworkFragment target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showWifiSettings = null;
    target.nextButton = null;
  }
}
