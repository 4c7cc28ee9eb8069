/*
 * Lists the networks the fragment was created with in a vertical RecyclerView with dividers,
 * passing the list and the ItemSelectedCallback straight to WifiResultAdapter. Both come only from
 * newInstance, and the fragment keeps no selection state, so what happens on a tap, including
 * closing the chooser, is left to the callback and the adapter.
 */
package com.brimelio.homeinsurance.fragments.self_install;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brimelio.homeinsurance.adapters.WifiResultAdapter;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.interfaces.insurance.ItemSelectedCallback;
import com.brimelio.homeinsurance.ui.SimpleDividerItemDecoration;

import java.util.List;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_data.backend.models.self_install.wifi_credentials.SSIDData;

/**
 * Shows the given WiFi networks in a list and reports the selected one.
 */
public class WiFiChooserFragment extends BaseFragment {

    public static final String TAG = WiFiChooserFragment.class.getSimpleName();

    /**
     * The same list object the caller passed, not a copy, so entries shown here match the ones the
     * caller later checks.
     */
    private List<SSIDData> wifiNetworks;
    private ItemSelectedCallback itemSelected;

    @BindView(R.id.wifi_chooser_list)
    RecyclerView wifiChooserList;

    public static WiFiChooserFragment newInstance(List<SSIDData> list, ItemSelectedCallback itemSelected) {
        WiFiChooserFragment wiFiChooserFragment = new WiFiChooserFragment();
        wiFiChooserFragment.wifiNetworks = list;
        wiFiChooserFragment.itemSelected = itemSelected;

        return wiFiChooserFragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_wifi_chooser;
    }

    @Override
    protected void onFragmentReady() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        wifiChooserList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Runs each time the views are ready, so a new decoration and a new adapter are attached
        // to the freshly bound list.
        wifiChooserList.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        initRecyclerViewAdapter();
    }

    private void initRecyclerViewAdapter() {
        WifiResultAdapter adapter = new WifiResultAdapter(wifiNetworks, itemSelected);
        wifiChooserList.setAdapter(adapter);
    }

}
