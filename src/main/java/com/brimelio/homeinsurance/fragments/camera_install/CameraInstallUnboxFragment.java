/*
 * Shows the unboxing screen of the camera install flow and, when its start button is tapped, tells
 * the hosting CameraInstallActivity to show step one. The fragment carries no arguments, and
 * newInstance just attaches an empty Bundle.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brimelio.homeinsurance.activities.self_install.CameraInstallActivity;
import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.OnSingleClickListener;

public class CameraInstallUnboxFragment extends BaseFragment {
    public static final String TAG = CameraInstallUnboxFragment.class.getSimpleName();
    @BindView(R.id.camera_install_unbox_start_button) TextView startButton;

    public static CameraInstallUnboxFragment newInstance(){
        Bundle args = new Bundle();
        CameraInstallUnboxFragment fragment = new CameraInstallUnboxFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout(){
        return R.layout.fragment_camera_install_unbox;
    }

    @Override
    protected void onFragmentReady(){
        // The listener is set on startButton directly, so that field must already be bound when
        // the base class calls this hook.
        initListeners();
    }

    private void initListeners(){
        startButton.setOnClickListener(new OnSingleClickListener(){
            @Override
            public void onSingleClick(View v){
                // The checks skip the call once the fragment is detached; the cast assumes the
                // host is a CameraInstallActivity and throws ClassCastException under any other
                // activity.
                if(isAdded() && getActivity()!=null){
                    ((CameraInstallActivity)getActivity()).showStepOne();
                }
            }
        });
    }
}
