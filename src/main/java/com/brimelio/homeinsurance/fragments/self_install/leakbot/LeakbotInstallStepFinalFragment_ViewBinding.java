/*
 * Wires the final step's button to onNextClick through a debouncing listener and removes that
 * listener on unbind.
 */
package com.brimelio.homeinsurance.fragments.self_install.leakbot;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;

public class LeakbotInstallStepFinalFragment_ViewBinding implements Unbinder {
  private LeakbotInstallStepFinalFragment target;

  /**
   * Held only so that unbind can clear the listener.
   */
  private View view2131296591;

  public LeakbotInstallStepFinalFragment_ViewBinding(final LeakbotInstallStepFinalFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.leakbot_install_step_final_button, "method 'onNextClick'");
    view2131296591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The fragment has no view fields to clear, so only the target reference and the button's
    // listener are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296591.setOnClickListener(null);
    view2131296591 = null;
  }
}
