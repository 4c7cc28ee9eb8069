package com.brimelio.homeinsurance.activities.insurance;

import android.os.Bundle;
import android.widget.TextView;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.helpers.DateHelper;
import com.brimelio.homeinsurance.viewmodels.insurance.InsuranceViewModel;

import java.text.DateFormat;

import uk.co.elnero.android.R;

/**
 * One policy of the home (extra "bundle_data"): its insurer, number and end date.
 */
public class InsuranceDetailActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_insurance_detail;
    }

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        InsuranceViewModel insurance = getIntent().getParcelableExtra("bundle_data");
        if (insurance == null) {
            finish();
            return;
        }
        setToolbarTitle(insurance.getProviderName());
        ((TextView) findViewById(R.id.insurance_detail_provider)).setText(insurance.getProviderName());
        ((TextView) findViewById(R.id.insurance_detail_number)).setText(insurance.getPolicyNumber());
        ((TextView) findViewById(R.id.insurance_detail_expires)).setText(insurance.getExpiresAt() == null ? ""
                : DateFormat.getDateInstance().format(DateHelper.parserAllDateFormats(insurance.getExpiresAt())));
    }
}
