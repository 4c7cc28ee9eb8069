/*
 * Last screen of the sequence: it has no next button, and its close button asks the hosting
 * BoostStartupActivity to restart the application.
 */
package com.brimelio.homeinsurance.fragments.boost_startup;

import butterknife.OnClick;

import com.brimelio.homeinsurance.activities.self_install.BoostStartupActivity;
import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.android.R;

public class BoostStartup3Fragment extends BaseFragment {

    public static String TAG = BoostStartup3Fragment.class.getSimpleName();

    public static BoostStartup3Fragment newInstance() {
        return new BoostStartup3Fragment();
    }

    /**
     * The cast assumes the host is a BoostStartupActivity; any other host makes the tap throw
     * ClassCastException, and a detached fragment has a null activity.
     */
    @OnClick(R.id.close_button)
    void onCloseButtonClick() {
        ((BoostStartupActivity)getActivity()).restartApplication();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_boost_startup_3;
    }

    @Override
    protected void onFragmentReady() {

    }
}
