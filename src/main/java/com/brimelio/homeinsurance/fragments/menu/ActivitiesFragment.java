/*
 * Keeps the last loaded events in a field and rebuilds the whole list from them and the
 * container's active incidents on every redraw. The list is redrawn on the first ready, on each
 * event response or error, and on each emission of the active-incident stream. The subscriptions
 * for the events and the incident stream end with the view.
 */
package com.brimelio.homeinsurance.fragments.menu;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brimelio.homeinsurance.adapters.EventsAdapter;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.models.EventsDataModel;
import com.brimelio.homeinsurance.utils.stickyheaders.StickyHeaderLayoutManager;
import com.brimelio.homeinsurance.viewmodels.EventsViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_data.backend.models.activity_feed.Event;

/**
 * The Activity tab: the home's active incidents first, then its events from the backend by day.
 * Pull to refresh reloads the events; a change of the active incidents redraws the list.
 */
public class ActivitiesFragment extends BaseFragment {

    public static final String TAG = ActivitiesFragment.class.getSimpleName();

    /**
     * Replaced, never modified, by each successful load; it starts empty, so the first draw shows
     * incidents only.
     */
    private List<Event> events = new ArrayList<>();

    public static ActivitiesFragment newInstance() {
        ActivitiesFragment fragment = new ActivitiesFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_activities;
    }

    @Override
    protected void onFragmentReady() {
        RecyclerView list = getView().findViewById(R.id.activities_list);
        list.setLayoutManager(new StickyHeaderLayoutManager());
        SwipeRefreshLayout swipe = getView().findViewById(R.id.activities_swipe);
        swipe.setOnRefreshListener(this::loadEvents);
        // Drawn before loading so the incidents show at once.
        showList();
        loadEvents();
        // An error ends this stream after printing it, so incident changes stop redrawing the list
        // until the view is recreated.
        subscriptions.add(dataManager.getDataContainer().getActiveIncidentObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(incidents -> showList(), Throwable::printStackTrace));
    }

    private void loadEvents() {
        ((SwipeRefreshLayout) getView().findViewById(R.id.activities_swipe)).setRefreshing(true);
        // On error the previous events are kept, and the redraw only stops the spinner.
        subscriptions.add(apiClient.getEvents(dataManager.getDataBaseManager().getCurrentHome().getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loaded -> {
                    // A null response counts as no events.
                    events = loaded == null ? new ArrayList<>() : loaded;
                    showList();
                }, error -> showList()));
    }

    private void showList() {
        // Returns when there is no view, since every findViewById below would fail.
        if (getView() == null) return;
        ((SwipeRefreshLayout) getView().findViewById(R.id.activities_swipe)).setRefreshing(false);
        EventsDataModel data = new EventsDataModel();
        // Copies, so the adapter's data does not change when events or the incident list are later
        // replaced.
        data.setEvents(new ArrayList<>(events));
        data.setIncidents(new ArrayList<>(dataManager.getDataContainer().getActiveIncidents()));
        RecyclerView list = getView().findViewById(R.id.activities_list);
        list.setAdapter(new EventsAdapter(new EventsViewModel(getContext(), data, dataManager.getDataContainer(), tenantManager), false));
        // The empty view shows only when both events and incidents are empty.
        boolean empty = data.getEvents().isEmpty() && data.getIncidents().isEmpty();
        getView().findViewById(R.id.activities_empty).setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
