/*
 * Lets the user pick an insurance provider from a supplied list, narrowed by search text as it is
 * typed, or type in a custom provider name. Every outcome goes through the single
 * ItemSelectedCallback. The adapter reports list taps, cancel sends -1 with an empty name, and the
 * custom dialog sends 0 with the entered text. Each text change builds a new adapter over a
 * filtered list, and the supplied list is never changed.
 */
package com.brimelio.homeinsurance.fragments.insurance.policy;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimelio.homeinsurance.adapters.InsuranceProvidersAdapter;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.interfaces.insurance.ItemSelectedCallback;
import com.brimelio.homeinsurance.ui.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_data.backend.models.insurance.policy.InsuranceProviders;

public class PolicyProvidersFragment extends BaseFragment {

    public static final String TAG = PolicyProvidersFragment.class.getSimpleName();

    @BindView(R.id.insurance_providers_list)
    RecyclerView insuranceFragmentRecyclable;
    @BindView(R.id.search_input)
    EditText searchInputField;

    /**
     * The full list from the factory; filtering builds new lists and never changes this one.
     */
    private List<InsuranceProviders> providers;
    /**
     * Passed both to the adapter for row taps and used directly by the toolbar actions.
     */
    private ItemSelectedCallback itemSelected;

    public static PolicyProvidersFragment newInstance(List<InsuranceProviders> providers, ItemSelectedCallback itemSelected) {
        PolicyProvidersFragment fragment = new PolicyProvidersFragment();
        fragment.providers = providers;
        fragment.itemSelected = itemSelected;
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_provider_chooser;
    }

    @Override
    protected void onFragmentReady() {
        initRecyclerView();
        initSearchInput();
    }

    @OnClick(R.id.provider_toolbar_cancel)
    void onCancelClick() {
        // Cancel goes through the same callback as a selection, with -1 and an empty name.
        itemSelected.onItemSelected(-1, "");
    }

    @OnClick(R.id.provider_toolbar_custom)
    void onCustomClick() {
        DialogHelper.showInputDialog(
                getContext(),
                getString(R.string.provider_chooser_custom_dialog_title),
                getString(R.string.provider_chooser_custom_dialog_subtitle),
                getString(R.string.provider_chooser_custom_dialog_hint),
                (dialog, input) -> itemSelected.onItemSelected(0, input.toString()));
    }

    private void initRecyclerView() {
        insuranceFragmentRecyclable.setLayoutManager(new LinearLayoutManager(getContext()));
        insuranceFragmentRecyclable.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        // The first adapter shows the full, unfiltered list.
        initRecyclerViewAdapter(providers);
    }

    private void initRecyclerViewAdapter(List<InsuranceProviders> data) {
        // A fresh adapter is built for every filter change instead of the old one being updated.
        InsuranceProvidersAdapter adapter = new InsuranceProvidersAdapter(data, itemSelected);
        insuranceFragmentRecyclable.setAdapter(adapter);
    }

    private void initSearchInput() {
        searchInputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so each keystroke filters the full list again.
                initRecyclerViewAdapter(getFilteredInsurance(s.toString()));
            }
        });
    }

    private List<InsuranceProviders> getFilteredInsurance(String query) {
        // A null, empty or whitespace-only query gives back the original list itself, not a copy.
        if (query == null || query.trim().length() <= 0) return providers;
        List<InsuranceProviders> filteredList = new ArrayList<>();
        for (InsuranceProviders provider : providers) {
            // The match is a case-insensitive substring test on the untrimmed query; for example
            // "HOME" matches "Best Home Cover", but " home" with a leading space does not match
            // "Homeguard".
            if (provider.getName().toLowerCase().contains(query.toLowerCase())) {
                filteredList.add(provider);
            }
        }
        return filteredList;
    }

}
