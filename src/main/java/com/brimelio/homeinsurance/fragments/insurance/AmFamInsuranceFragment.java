/*
 * Builds a fixed list of eight sections, each with a title and an integer type, and hands them
 * with the ViewModel and services to the page adapter. It then opens the section whose type
 * matches the tab key. The adapter's callbacks come back here to open a section by type or to show
 * the support chat.
 */
package com.brimelio.homeinsurance.fragments.insurance;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.homeinsurance.adapters.AmFamInsurancePageAdapter;
import com.brimelio.homeinsurance.callbacks.AmfamInsuranceAdapterCallback;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.viewmodels.AmFamInsuranceSection;
import com.brimelio.homeinsurance.viewmodels.insurance.AmFamInsuranceViewModel;

import java.util.Arrays;
import java.util.List;

import uk.co.elnero.android.R;

/**
 * The Insurance tab of the Hedge flavour: the insurer's services as expandable sections. The tab
 * key, when it names a section type, opens that section.
 */
public class AmFamInsuranceFragment extends BaseFragment implements AmfamInsuranceAdapterCallback {

    /**
     * Argument key for the section type to open on start.
     */
    private static final String TAB_KEY = "tab_key";

    private List<AmFamInsuranceSection> sections;
    private AmFamInsurancePageAdapter adapter;

    public static AmFamInsuranceFragment newInstance(int tabKey) {
        Bundle args = new Bundle();
        args.putInt(TAB_KEY, tabKey);
        AmFamInsuranceFragment fragment = new AmFamInsuranceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_amfam_insurance;
    }

    @Override
    protected void onFragmentReady() {
        // List order is the display order; the second argument is the type that expand and the
        // callbacks below compare against.
        sections = Arrays.asList(
                new AmFamInsuranceSection(getString(R.string.amfam_section_services), 9),
                new AmFamInsuranceSection(getString(R.string.amfam_section_my_plan), 7),
                new AmFamInsuranceSection(getString(R.string.amfam_section_insurance), 6),
                new AmFamInsuranceSection(getString(R.string.amfam_section_home_emergency), 4),
                new AmFamInsuranceSection(getString(R.string.amfam_section_home_maintenance), 5),
                new AmFamInsuranceSection(getString(R.string.amfam_section_tech_support), 3),
                new AmFamInsuranceSection(getString(R.string.amfam_section_shop), 8),
                new AmFamInsuranceSection(getString(R.string.amfam_section_order_history), 10));
        // Scoped to this fragment, so the same ViewModel is returned when the view is rebuilt, and
        // load runs again on each onFragmentReady.
        AmFamInsuranceViewModel viewModel = new ViewModelProvider(this).get(AmFamInsuranceViewModel.class);
        viewModel.load(contentRepository);
        adapter = new AmFamInsurancePageAdapter(sections, dataManager, analyticsManager, this, getContext(),
                contentRepository, viewModel, getViewLifecycleOwner());
        RecyclerView list = getView().findViewById(R.id.amfam_insurance_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // Missing arguments or a missing key give -1, which matches no type in the list, so
        // nothing opens.
        expand(getArguments() != null ? getArguments().getInt(TAB_KEY, -1) : -1);
    }

    /**
     * Opens the section of that type; a group's flat position counts the rows of the open groups
     * above it.
     */
    private void expand(int type) {
        // Example for type 6: if the first section is open with 3 rows and the second is closed,
        // the position goes 0, then 4, then 5, so toggleGroup(5) opens the third section; a target
        // that is already open is left as it is.
        int flatPosition = 0;
        for (AmFamInsuranceSection section : sections) {
            boolean expanded = adapter.isGroupExpanded(section);
            if (section.getType() == type) {
                if (!expanded) adapter.toggleGroup(flatPosition);
                return;
            }
            flatPosition += 1 + (expanded ? section.getItemCount() : 0);
        }
    }

    /**
     * Type 4 is the section titled amfam_section_home_emergency in the list above.
     */
    @Override
    public void expandReadyHomeAssistSection() {
        expand(4);
    }

    @Override
    public void openIntercom() {
        supportChat.showChat();
    }

    /**
     * Type 5 is the amfam_section_home_maintenance section.
     */
    @Override
    public void expandHomeMaintanceSection() {
        expand(5);
    }
}
