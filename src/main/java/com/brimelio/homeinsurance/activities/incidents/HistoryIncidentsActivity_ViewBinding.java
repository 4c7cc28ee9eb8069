/*
 * Binds the activity's three view fields and clears them again. The one-argument constructor
 * searches under the window's decor view, which holds all of the activity's content; the
 * two-argument one accepts any root view. unbind may run once, and a second call throws.
 */
package com.brimelio.homeinsurance.activities.incidents;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;

public class HistoryIncidentsActivity_ViewBinding implements Unbinder {
  private HistoryIncidentsActivity target;

  public HistoryIncidentsActivity_ViewBinding(HistoryIncidentsActivity target) {
    // getWindow() is used at once, so this constructor must run after the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryIncidentsActivity_ViewBinding(HistoryIncidentsActivity target, View source) {
    this.target = target;

    target.incidentsFragmentRecyclerView = Utils.findRequiredViewAsType(source, R.id.incidents_Fragment_recycler_view, "field 'incidentsFragmentRecyclerView'", RecyclerView.class);
    target.incidentsFragmentSwipe = Utils.findRequiredViewAsType(source, R.id.incidents_Fragment_swipe, "field 'incidentsFragmentSwipe'", SwipeRefreshLayout.class);
    // findRequiredView returns a plain View with no cast, which matches the field's View type. It
    // throws if the id is missing.
    target.noIncidentMessage = Utils.findRequiredView(source, R.id.history_incident_no_activity_view, "field 'noIncidentMessage'");
  }

  @Override
  public void unbind() {
    HistoryIncidentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.incidentsFragmentRecyclerView = null;
    target.incidentsFragmentSwipe = null;
    target.noIncidentMessage = null;
  }
}
