/*
 * Attaches the initial step's description views and button to the layout, and forwards button
 * clicks to onNextClick through a debouncing listener. unbind reverses all of it.
 */
package com.brimelio.homeinsurance.fragments.self_install.leakbot;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;

public class LeakbotInstallStepInitialFragment_ViewBinding implements Unbinder {
  private LeakbotInstallStepInitialFragment target;

  private View view2131296589;

  public LeakbotInstallStepInitialFragment_ViewBinding(
      final LeakbotInstallStepInitialFragment target, View source) {
    this.target = target;

    View view;
    // A plain View is enough here because the fragment only toggles its visibility. Part one is
    // type-checked as a TextView since setText is called on it.
    target.descriptionPartTwo = Utils.findRequiredView(source, R.id.leakbot_install_step_initial_description_part_2, "field 'descriptionPartTwo'");
    target.descriptionPartOneText = Utils.findRequiredViewAsType(source, R.id.leakbot_install_step_initial_description_part_1_text, "field 'descriptionPartOneText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leakbot_install_step_initial_button, "method 'onNextClick'");
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    LeakbotInstallStepInitialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a second unbind throws IllegalStateException.
    this.target = null;

    target.descriptionPartTwo = null;
    target.descriptionPartOneText = null;

    // Clears the listener, which holds a reference to the fragment.
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
  }
}
