package com.brimelio.homeinsurance.activities.self_install;

import androidx.fragment.app.Fragment;

import com.brimelio.homeinsurance.activities.BaseActivity;

import uk.co.elnero.android.R;

/**
 * Base of the step-by-step install screens: a toolbar over one step at a time. A step opened on
 * top (a network chooser, say) is laid over the one below, which keeps its state for when the top
 * one is closed.
 */
public abstract class InstallActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_install;
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.install_container;
    }

    @Override
    public void replaceFragment(Fragment fragment, String tag, boolean addToBackStack) {
        if (!addToBackStack) {
            super.replaceFragment(fragment, tag, false);
            return;
        }
        getSupportFragmentManager().beginTransaction().add(getFragmentContainerId(), fragment, tag)
                .addToBackStack(tag).commitAllowingStateLoss();
    }
}
