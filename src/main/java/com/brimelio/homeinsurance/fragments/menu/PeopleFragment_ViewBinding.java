/*
 * Binds a PeopleFragment to its layout. The constructor looks up the recycler view, two floating
 * action buttons and the floating menu inside `source` and stores each on a fragment field. It
 * also gives each button a click listener that calls a fragment method. `unbind` reverses this
 * once: it nulls the fields and detaches both listeners, and a second call throws.
 */
package com.brimelio.homeinsurance.fragments.menu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimelio.homeinsurance.ui.fab.FloatingActionButton;
import com.brimelio.homeinsurance.ui.fab.FloatingActionMenu;
import com.brimelio.homeinsurance.ui.recyler_view.CustomRecyclerView;

import uk.co.elnero.android.R;

public class PeopleFragment_ViewBinding implements Unbinder {
  private PeopleFragment target;

  /**
   * Held only so `unbind` can detach this button's click listener; the fragment's own field is
   * nulled separately.
   */
  private View view7f0a00be;

  private View view7f0a00b9;

  public PeopleFragment_ViewBinding(final PeopleFragment target, View source) {
    this.target = target;

    View view;
    target.peopleList = Utils.findRequiredViewAsType(source, R.id.people_fragment_recycler_view, "field 'peopleList'", CustomRecyclerView.class);
    // A missing id makes the required lookup throw, with this description in the message, so a
    // layout without the button fails here at bind time rather than later on click.
    view = Utils.findRequiredView(source, R.id.add_user, "field 'fabAddUser' and method 'addTrusteeByContact'");
    target.fabAddUser = Utils.castView(view, R.id.add_user, "field 'fabAddUser'", FloatingActionButton.class);
    view7f0a00be = view;
    // The debouncing listener drops rapid repeat taps, so one tap calls `addTrusteeByContact`
    // once. The anonymous class captures `target`, so the view keeps the fragment reachable until
    // `unbind` detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addTrusteeByContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_emergency_contact, "field 'fabAddContact' and method 'openAddTrusteeActivity'");
    target.fabAddContact = Utils.castView(view, R.id.add_emergency_contact, "field 'fabAddContact'", FloatingActionButton.class);
    view7f0a00b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openAddTrusteeActivity();
      }
    });
    target.fabMenu = Utils.findRequiredViewAsType(source, R.id.people_fragment_menu, "field 'fabMenu'", FloatingActionMenu.class);
  }

  @Override
  public void unbind() {
    PeopleFragment target = this.target;
    // A null `target` means `unbind` already ran; `target` is cleared before the fields so a
    // repeated call fails here instead of touching views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.peopleList = null;
    target.fabAddUser = null;
    target.fabAddContact = null;
    target.fabMenu = null;

    // Removing the listeners drops the views' references to the fragment; skipping this would
    // leave the fragment reachable from any view that outlives it.
    view7f0a00be.setOnClickListener(null);
    view7f0a00be = null;
    view7f0a00b9.setOnClickListener(null);
    view7f0a00b9 = null;
  }
}
