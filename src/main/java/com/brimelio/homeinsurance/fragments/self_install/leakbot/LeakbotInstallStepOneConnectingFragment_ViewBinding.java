/*
 * Attaches the connecting step's status TextView on construction and detaches it on unbind.
 */
package com.brimelio.homeinsurance.fragments.self_install.leakbot;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;

public class LeakbotInstallStepOneConnectingFragment_ViewBinding implements Unbinder {
  private LeakbotInstallStepOneConnectingFragment target;

  public LeakbotInstallStepOneConnectingFragment_ViewBinding(
      LeakbotInstallStepOneConnectingFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming 'connectionLog' if the view is absent or of the wrong
    // type.
    target.connectionLog = Utils.findRequiredViewAsType(source, R.id.leakbot_step_connection_log, "field 'connectionLog'", TextView.class);
  }

  @Override
  public void unbind() {
    LeakbotInstallStepOneConnectingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind fail on the check above.
    this.target = null;

    target.connectionLog = null;
  }
}
