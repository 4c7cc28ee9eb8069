/*
 * Sets the title and wires three entries: the help centre URL opens in a web fragment in this
 * screen's own container, the chat opens through the support chat manager, and the licences open
 * as a separate screen on top.
 */
package com.brimelio.homeinsurance.activities.dashboards;

import android.os.Bundle;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.activities.settings.SoftwareLicenseActivity;
import com.brimelio.homeinsurance.fragments.web.WebViewFragment;

import uk.co.elnero.android.R;

/**
 * Help and support: the help centre page, the support chat and the software licences.
 */
public class HelpPageActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_help_page;
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.fragment_container;
    }

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        setToolbarTitle(getString(R.string.settings_help));
        // Added to the back stack, so back closes the page and shows the entries again.
        findViewById(R.id.help_page_faq).setOnClickListener(v ->
                replaceFragment(WebViewFragment.newInstance(getString(R.string.help_page_url)), WebViewFragment.TAG, true));
        findViewById(R.id.help_page_chat).setOnClickListener(v -> supportChat.showChat());
        findViewById(R.id.help_page_licenses).setOnClickListener(v -> runActivityWithoutFinish(SoftwareLicenseActivity.class, new Bundle()));
    }
}
