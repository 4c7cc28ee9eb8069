/*
 * Looks up the log text, progress bar and try-again view of StepUpdateHubFragment and stores them
 * in its fields; each lookup is required, so a missing view fails at binding time. unbind nulls
 * those fields once, and the fragment's null checks on hubLog and tryAgainButton detect this after
 * the views are gone.
 */
package com.brimelio.homeinsurance.fragments.self_install;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;

public class StepUpdateHubFragment_ViewBinding implements Unbinder {
  private StepUpdateHubFragment target;

  public StepUpdateHubFragment_ViewBinding(StepUpdateHubFragment target, View source) {
    this.target = target;

    target.hubLog = Utils.findRequiredViewAsType(source, R.id.hub_step2_log, "field 'hubLog'", TextView.class);
    target.hubProgressBar = Utils.findRequiredViewAsType(source, R.id.hub_step2_progress, "field 'hubProgressBar'", ProgressBar.class);
    target.tryAgainButton = Utils.findRequiredView(source, R.id.hub_step2_try_again_button, "field 'tryAgainButton'");
  }

  @Override
  public void unbind() {
    StepUpdateHubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hubLog = null;
    target.hubProgressBar = null;
    target.tryAgainButton = null;
  }
}
