/*
 * Binds the SSID connection fragment's two TextView fields to the layout and clears them later,
 * following ButterKnife's Unbinder contract.
 */
package com.brimelio.homeinsurance.fragments.self_install.leakbot;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;

public class LeakbotConnectToSSIDFragment_ViewBinding implements Unbinder {
  private LeakbotConnectToSSIDFragment target;

  public LeakbotConnectToSSIDFragment_ViewBinding(LeakbotConnectToSSIDFragment target,
      View source) {
    this.target = target;

    // Throws if either id is missing from the layout or is not a TextView.
    target.showWifiSettings = Utils.findRequiredViewAsType(source, R.id.show_wifi_settings, "field 'showWifiSettings'", TextView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", TextView.class);
  }

  @Override
  public void unbind() {
    LeakbotConnectToSSIDFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat unbind hit the exception above.
    this.target = null;

    target.showWifiSettings = null;
    target.nextButton = null;
  }
}
