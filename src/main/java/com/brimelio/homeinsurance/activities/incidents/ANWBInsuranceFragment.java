/*
 * Shows a fixed help screen with buttons that open web pages for reporting damage, frequently
 * asked questions, policy conditions and an optional store, plus one that opens the dialer with a
 * fixed number. When the base fragment reports it is ready, three independent steps run. The store
 * section is shown or hidden from the data manager's home flag. Each button gets a listener that
 * hands its target to the browser or the dialer. The toolbar subtitle is set to the home owner's
 * policy number.
 */
package com.brimelio.homeinsurance.activities.incidents;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.helpers.PrepareDataHelper;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.core_android.ui.OnSingleClickListener;

public class ANWBInsuranceFragment extends BaseFragment {

    @BindView(R.id.anwb_store_section_layout)
    LinearLayout anwbStoreSection;
    @BindView(R.id.anwb_store_button)
    LinearLayout storeButton;
    @BindView(R.id.anwb_incidents_faq_button)
    LinearLayout faqButton;
    @BindView(R.id.anwb_report_description_button)
    LinearLayout reportButton;
    @BindView(R.id.anwb_emergency_description_button)
    LinearLayout emergencyButton;
    @BindView(R.id.anwb_incidents_condition_description_button)
    LinearLayout conditionsButton;
    @BindView(R.id.anwb_your_policy_number)
    CustomTextView yourPolicyNumber;

    /**
     * The targets are fixed strings. openWebPage parses them as given, so each must be a complete
     * URI with its scheme.
     */
    private final String incidentsURL = "https://www.insurer.example/verzekeringen/schade-melden";
    /**
     * Keeps its tel: scheme because initiateCall parses the string straight into the dial intent's
     * data.
     */
    private final String emergencyNumber = "tel:0201234567";
    private final String conditionsURL = "https://www.insurer.example/verzekeringen/woonverzekering/voorwaarden";
    private final String faqURL = "https://www.insurer.example/verzekeringen/woonverzekering/veilig-van-huis/veelgestelde-vragen";
    private final String ANWBStoreURL = "https://shop.insurer.example/webwinkel/elektronica/veilig-van-huis.html";

    @Override
    protected void onFragmentReady() {
        showStoreSectionIfNeeded();
        initiateOnClicks();
        // The host activity is cast to BaseActivity in this step, so the fragment must be hosted
        // by a BaseActivity or a ClassCastException is thrown.
        setToolbarSubtitle();
    }

    public static ANWBInsuranceFragment newInstance() {
        return new ANWBInsuranceFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_insurance_anwb;
    }


    private void openWebPage(String url) {
        // ACTION_VIEW with an http or https URI lets the system choose which installed app shows
        // the page.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    private void initiateCall(String number) {
        // ACTION_DIAL only opens the dialer with the number filled in and lets the user place the
        // call. It needs no CALL_PHONE permission, unlike the ACTION_CALL used in
        // IncidentsLogActivity.
        Intent dial = new Intent(Intent.ACTION_DIAL);
        dial.setData(Uri.parse(number));
        startActivity(dial);
    }


    private void showStoreSectionIfNeeded() {
        // GONE also removes the section from layout, so it leaves no empty space when isMyHome()
        // is false.
        anwbStoreSection.setVisibility(dataManager.isMyHome() ? View.VISIBLE : View.GONE);
    }

    private void initiateOnClicks() {
        // Each of the five buttons maps to exactly one fixed target. Four open a web page, and the
        // emergency button opens the dialer.
        storeButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                openWebPage(ANWBStoreURL);
            }
        });
        faqButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                openWebPage(faqURL);
            }
        });
        reportButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                openWebPage(incidentsURL);
            }
        });
        emergencyButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                initiateCall(emergencyNumber);
            }
        });
        conditionsButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                openWebPage(conditionsURL);
            }
        });
    }


    private void setToolbarSubtitle() {
        // The external user id of the current home's owner is used as the policy number shown in
        // the subtitle.
        String policyNumber = PrepareDataHelper.getHomeOwner(
                dataManager.getMyHome()).
                getExternalUserId();
        // A null id leaves the subtitle as it was. For an id such as X, the subtitle reads as the
        // policy-number label, a space, then X.
        if (policyNumber != null) {
            String policy = getString(R.string.insurance_main_policynumber) + " " + policyNumber;
            ((BaseActivity) getActivity()).setToolbarSubtitle(policy);
        }
    }
}
