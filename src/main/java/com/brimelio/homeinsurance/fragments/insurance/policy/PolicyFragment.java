/*
 * Lists the user's insurance policies and reloads them from the API client on first show, on
 * pull-to-refresh, and when the detail screen returns RESULT_OK. Each load is added to the base
 * fragment's subscriptions. Its result creates the adapter the first time and updates it on later
 * loads, stops the refresh spinner and shows or hides the empty-state view. Tapping a policy opens
 * InsuranceDetailActivity for a result, and that result triggers the next reload. The bound views
 * can be null, so each use is guarded.
 */
package com.brimelio.homeinsurance.fragments.insurance.policy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.brimelio.homeinsurance.activities.insurance.InsuranceDetailActivity;
import com.brimelio.homeinsurance.adapters.InsuranceAdapter;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.interfaces.ListItemClick;
import com.brimelio.homeinsurance.ui.SimpleDividerItemDecoration;
import com.brimelio.homeinsurance.viewmodels.insurance.InsuranceViewModel;
import com.brimelio.homeinsurance.viewmodels.insurance.InsuranceViewModelInterface;

import java.util.List;

import rx.Subscriber;

import uk.co.elnero.android.R;

public class PolicyFragment extends BaseFragment {

    public static final String TAG = PolicyFragment.class.getSimpleName();

    @BindView(R.id.insurance_policies_swipe)
    SwipeRefreshLayout insuranceFragmentSwipe;
    @BindView(R.id.insurance_policies_list)
    RecyclerView insuranceFragmentRecyclable;
    @BindView(R.id.no_data_main_view)
    View mainViewNoPolicies;

    /**
     * Built on the first non-null result and reused afterwards, with later loads going through
     * updateData.
     */
    private InsuranceAdapter insuranceAdapter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_policy;
    }

    @Override
    protected void onFragmentReady() {
        initSwipeToRefresh();
        initPoliciesList();
        apiRequest();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 43 is the request code passed when the detail screen is opened; only an OK result
        // reloads, so backing out of details leaves the list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 43) {
            apiRequest();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initSwipeToRefresh() {
        // The bindings use optional lookups, so a layout without these views leaves the fields
        // null.
        if (insuranceFragmentSwipe != null) {
            insuranceFragmentSwipe.setOnRefreshListener(() -> apiRequest());
        }
    }

    private void initPoliciesList() {
        if (insuranceFragmentRecyclable != null) {
            insuranceFragmentRecyclable.setLayoutManager(new LinearLayoutManager(getContext()));
            insuranceFragmentRecyclable.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        }
    }

    private void setPoliciesListData(List<InsuranceViewModel> data) {
        // A null list is ignored and the current contents stay on screen.
        if (insuranceFragmentRecyclable == null || data == null) return;
        if (insuranceAdapter != null) {
            insuranceAdapter.updateData(data);
        } else {
            insuranceAdapter = new InsuranceAdapter(data, listItemCLickCallback());
            insuranceFragmentRecyclable.setAdapter(insuranceAdapter);
        }
    }

    private void apiRequest() {
        subscriptions.add(apiClient.getInsurances()
                .subscribe(new Subscriber<List<InsuranceViewModel>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only stops the spinner; the list and empty-state view keep
                        // their previous state and no message is shown.
                        if (insuranceFragmentSwipe != null) {
                            insuranceFragmentSwipe.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onNext(List<InsuranceViewModel> insuranceViewModels) {
                        if (insuranceViewModels == null) return;
                        setPoliciesListData(insuranceViewModels);
                        if (insuranceFragmentSwipe != null) {
                            insuranceFragmentSwipe.setRefreshing(false);
                        }
                        if (mainViewNoPolicies != null) {
                            // For example, an empty list makes the no-data view VISIBLE, while a
                            // list of three policies makes it GONE.
                            mainViewNoPolicies.setVisibility(insuranceViewModels.size() >= 1 ? View.GONE : View.VISIBLE);
                        }
                    }
                }));
    }

    private ListItemClick<InsuranceViewModelInterface> listItemCLickCallback() {
        // The item's data goes under the "bundle_data" extra, and the same request code is matched
        // in onActivityResult.
        return data -> {
            Intent intent = new Intent(getContext(), InsuranceDetailActivity.class);
            intent.putExtra("bundle_data", data.getData());
            startActivityForResult(intent, 43);
        };
    }
}
