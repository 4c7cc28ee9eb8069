/*
 * Install step that plays an instruction animation from a raw resource and moves the flow on when
 * its button is clicked. Once the fragment is ready, Glide loads R.raw.activate_battery into the
 * bound ImageView. The click forwards to FlowManagerCallback.onNextClick.
 */
package com.brimelio.homeinsurance.fragments.self_install.leakbot;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimelio.homeinsurance.adapters.callbacks.FlowManagerCallback;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import uk.co.elnero.android.R;

public class LeakbotInstallStepOneActivateFragment extends BaseFragment {

    public static final String TAG = LeakbotInstallStepOneActivateFragment.class.getSimpleName();

    @BindView(R.id.leakbot_install_step_one_activate_gif) ImageView activateGif;

    private FlowManagerCallback flowManagerCallback;

    public static LeakbotInstallStepOneActivateFragment newInstance(FlowManagerCallback flowManagerCallback) {
        LeakbotInstallStepOneActivateFragment fragment = new LeakbotInstallStepOneActivateFragment();
        fragment.flowManagerCallback = flowManagerCallback;
        return fragment;
    }

    @Override
    protected void onFragmentReady() {
        initInstructionGif();
    }

    private void initInstructionGif() {
        // A GlideDrawableImageViewTarget lets an animated GIF resource play in the ImageView
        // instead of showing a single frame.
        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(activateGif);

        // Glide.with(this) ties the request to the fragment's lifecycle, so the load pauses and
        // clears along with the fragment.
        Glide.with(this).load(R.raw.activate_battery).into(imageViewTarget);
    }

    @OnClick(R.id.leakbot_install_step_one_ready_to_connect_button)
    void onNextClick() {
        flowManagerCallback.onNextClick();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_leakbot_install_step_one_activate;
    }
}
