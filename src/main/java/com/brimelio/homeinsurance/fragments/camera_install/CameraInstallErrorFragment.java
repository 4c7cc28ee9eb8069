/*
 * Screen for a failed camera install. When the view is ready, it sets the try-again button to send
 * the host CameraInstallActivity back to its first step, turns part of the help text into a link
 * to a troubleshooting guide if tenantManager allows it, and sends an analytics event.
 * tenantManager belongs to the base class.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;

import butterknife.BindView;

import com.brimelio.homeinsurance.activities.self_install.CameraInstallActivity;
import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.core_android.ui.OnSingleClickListener;

public class CameraInstallErrorFragment extends BaseFragment {

    public static final String TAG = CameraInstallErrorFragment.class.getSimpleName();
    @BindView(R.id.camera_install_error_restart_button)
    CustomTextView tryAgainButton;

    @BindView(R.id.camera_installation_help)
    CustomTextView cameraInstallationHelp;

    public static CameraInstallErrorFragment newInstance() {
        Bundle args = new Bundle();

        CameraInstallErrorFragment fragment = new CameraInstallErrorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onFragmentReady() {
        initListeners();
        if (tenantManager.shouldDisplayCameraTroubleshootingGuide()) {
            initHelpText();
        }
        sendAnalyticsDataEventContainsUserData("smartcam_installation_failure");
    }

    private void initListeners() {
        tryAgainButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Guards the cast: a tap can still arrive after the fragment is detached, when
                // getActivity returns null.
                if (!isAdded() || getActivity() == null) {
                    return;
                }
                ((CameraInstallActivity) getActivity()).showStepOne();
            }
        });
    }

    private void initHelpText() {
        final String textToDisplay = getString(R.string.camera_installation_trouble_help_text);
        SpannableString spannableHelpText = new SpannableString(textToDisplay);
        // The span covers characters 48 up to, but not including, 78 of the localized string; a
        // string shorter than 78 characters makes setSpan throw IndexOutOfBoundsException.
        spannableHelpText.setSpan(new android.text.style.ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The URL is read from resources and opened by whichever app handles ACTION_VIEW;
                // if no app can handle it, startActivity throws ActivityNotFoundException.
                String cameraGuideUrl = getString(R.string.camera_troubleshoot_guide_url);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(cameraGuideUrl));
                startActivity(intent);
            }
        }, 48, 78, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The TextView needs LinkMovementMethod to pass taps on to the ClickableSpan; without it
        // the span does not respond.
        cameraInstallationHelp.setMovementMethod(LinkMovementMethod.getInstance());
        cameraInstallationHelp.setText(spannableHelpText);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_camera_install_error;
    }
}
