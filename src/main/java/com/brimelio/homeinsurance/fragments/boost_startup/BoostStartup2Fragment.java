/*
 * Third screen of the sequence: a fixed layout whose next button shows the final screen through
 * showFragment, passing the final screen's TAG.
 */
package com.brimelio.homeinsurance.fragments.boost_startup;

import butterknife.OnClick;

import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.android.R;

public class BoostStartup2Fragment extends BaseFragment {

    public static String TAG = BoostStartup2Fragment.class.getSimpleName();

    /**
     * Takes no arguments and keeps no fields, so a fresh instance is all that is needed.
     */
    public static BoostStartup2Fragment newInstance() {
        return new BoostStartup2Fragment();
    }

    @OnClick(R.id.next_button)
    void onNextButtonClick() {
        showFragment(BoostStartup3Fragment.newInstance(), BoostStartup3Fragment.TAG, true);
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_boost_startup_2;
    }

    @Override
    protected void onFragmentReady() {

    }
}
