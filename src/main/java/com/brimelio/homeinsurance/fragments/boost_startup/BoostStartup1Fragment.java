/*
 * Second screen of the sequence: a fixed layout whose next button shows the third screen through
 * showFragment, passing the third screen's TAG.
 */
package com.brimelio.homeinsurance.fragments.boost_startup;

import butterknife.OnClick;

import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.android.R;

public class BoostStartup1Fragment extends BaseFragment {

    public static String TAG = BoostStartup1Fragment.class.getSimpleName();

    /**
     * Takes no arguments, so the screen carries no state of its own.
     */
    public static BoostStartup1Fragment newInstance() {
        return new BoostStartup1Fragment();
    }

    @OnClick(R.id.next_button)
    void onNextButtonClick() {
        showFragment(BoostStartup2Fragment.newInstance(), BoostStartup2Fragment.TAG, true);
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_boost_startup_1;
    }

    @Override
    protected void onFragmentReady() {

    }
}
