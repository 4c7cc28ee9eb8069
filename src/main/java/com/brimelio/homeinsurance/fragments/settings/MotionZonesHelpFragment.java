/*
 * Help screen for drawing activity zones, with a close button that pops the parent fragment
 * manager's back stack.
 */
package com.brimelio.homeinsurance.fragments.settings;

import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.android.R;

/**
 * Explains how to draw an activity zone; Got it closes the help.
 */
public class MotionZonesHelpFragment extends BaseFragment {

    public static final String TAG = MotionZonesHelpFragment.class.getSimpleName();

    public static MotionZonesHelpFragment newInstance() {
        return new MotionZonesHelpFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_motion_zones_help;
    }

    @Override
    protected void onFragmentReady() {
        // popBackStack removes the most recent back-stack entry, so it closes this help only if it
        // was added to that back stack.
        getView().findViewById(R.id.motion_zones_help_close).setOnClickListener(v -> getParentFragmentManager().popBackStack());
    }
}
