/*
 * Shows a scrolling list of software licenses. The list is read from the licenses.json resource,
 * parsed by Gson into SoftwareLicense objects and handed to SoftwareLicenseAdapter in a vertical
 * LinearLayoutManager.
 */
package com.brimelio.homeinsurance.activities.settings;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.adapters.SoftwareLicenseAdapter;
import com.brimelio.homeinsurance.helpers.PrepareDataHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_data.backend.models.settings.SoftwareLicense;

public class SoftwareLicenseActivity extends BaseActivity {
    @BindView(R.id.licenses_list)
    RecyclerView licensesList;

    @Override
    protected int getLayout() {
        return R.layout.activity_software_license;
    }

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        licensesList.setLayoutManager(linearLayoutManager);
        SoftwareLicenseAdapter softwareLicenseAdapter = new SoftwareLicenseAdapter(getLicensesData());
        licensesList.setAdapter(softwareLicenseAdapter);
    }

    private List<SoftwareLicense> getLicensesData() {
        String softwareLicensesJson = PrepareDataHelper.getResourceAsString(this, "licenses.json");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic type List<SoftwareLicense> at run
        // time, so Gson builds SoftwareLicense elements rather than generic maps.
        return gson.fromJson(softwareLicensesJson, new TypeToken<List<SoftwareLicense>>() {
        }.getType());
    }
}
