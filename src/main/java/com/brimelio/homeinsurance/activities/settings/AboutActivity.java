/*
 * Reads the installed version name from the package manager and shows it, or an unknown-version
 * text when none can be read.
 */
package com.brimelio.homeinsurance.activities.settings;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.brimelio.homeinsurance.activities.BaseActivity;

import uk.co.elnero.android.R;

/**
 * Shows the app's name and the installed version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        setToolbarTitle(getString(R.string.about_title));
        TextView version = findViewById(R.id.about_version);
        try {
            String name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // versionName can be null, in which case the unknown text is used, just as when the
            // package lookup fails below.
            version.setText(getString(R.string.about_version, name != null ? name : getString(R.string.about_version_unknown)));
        } catch (PackageManager.NameNotFoundException e) {
            version.setText(getString(R.string.about_version, getString(R.string.about_version_unknown)));
        }
    }
}
