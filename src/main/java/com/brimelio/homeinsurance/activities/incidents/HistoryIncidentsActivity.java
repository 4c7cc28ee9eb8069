/*
 * Lists the archived incidents of the current home, fetched from the API, and lets the user pull
 * to refresh them. apiRequest runs on start, on every swipe, and whenever the base activity
 * reports refreshed data. Each successful answer stops the spinner and then either shows the empty
 * message or reverses the list and sets a fresh adapter with a sticky-header layout. A failure
 * stops the spinner and shows a general error dialog.
 */
package com.brimelio.homeinsurance.activities.incidents;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.adapters.EventsAdapter;
import com.brimelio.homeinsurance.models.EventsDataModel;
import com.brimelio.homeinsurance.utils.stickyheaders.StickyHeaderLayoutManager;
import com.brimelio.homeinsurance.viewmodels.EventsViewModel;

import java.util.Collections;
import java.util.List;

import rx.Subscriber;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_data.backend.models.Incident;

public class HistoryIncidentsActivity extends BaseActivity {

    @BindView(R.id.incidents_Fragment_recycler_view)
    RecyclerView incidentsFragmentRecyclerView;
    @BindView(R.id.incidents_Fragment_swipe)
    SwipeRefreshLayout incidentsFragmentSwipe;
    @BindView(R.id.history_incident_no_activity_view)
    View noIncidentMessage;


    @Override
    protected int getLayout() {
        return R.layout.activity_incidents;
    }

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        // The spinner is switched on by hand for the first load, because SwipeRefreshLayout shows
        // it by itself only when the user swipes.
        incidentsFragmentSwipe.setRefreshing(true);
        apiRequest();
        // The listener is set after the first request has started. Every later swipe subscribes
        // again, and the new subscription is added to the base activity's subscriptions.
        incidentsFragmentSwipe.setOnRefreshListener(() -> apiRequest());
    }

    @Override
    protected void onDataRefreshed() {
        super.onDataRefreshed();
        apiRequest();
    }

    @Override
    protected int getFragmentContainerId() {
        // This activity hosts no fragments.
        return View.NO_ID;
    }

    public void apiRequest() {
        // The home id comes from the database manager's current home. Overlapping requests each
        // deliver their own answer, and the last answer to arrive sets the screen.
        subscriptions.add(apiClient.getArchivedIncidents(dataManager.getDataBaseManager().getCurrentHome().getId())
                .subscribe(new Subscriber<List<Incident>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The spinner also stops on error, and the error is shown. The list and
                        // the empty message stay as they were.
                        unsubscribe();
                        incidentsFragmentSwipe.setRefreshing(false);
                        DialogHelper.showGeneralErrorMessage(HistoryIncidentsActivity.this);
                    }

                    @Override
                    public void onNext(List<Incident> incidents) {
                        // The subscriber unsubscribes itself after the first list, so it handles
                        // one answer only.
                        unsubscribe();
                        incidentsFragmentSwipe.setRefreshing(false);

                        // A null list is treated the same as an empty one. In both cases only the
                        // message is shown, and the method returns before the adapter step.
                        if (incidents == null || incidents.size() <= 0) {
                            showEmptyListMessage();
                            return;
                        }
                        // The list is reversed in place. Incidents fetched as [A, B, C] are
                        // therefore passed to the view model as C, B, A.
                        Collections.reverse(incidents);
                        hideEmptyListMessage();
                        // Each successful load builds a new view model and adapter, replacing the
                        // ones already set on the recycler view.
                        initRecyclerView(new EventsViewModel(
                                HistoryIncidentsActivity.this,
                                new EventsDataModel(incidents),
                                dataManager.getDataContainer(),
                                tenantManager));
                    }
                }));
    }

    @Override
    public void onPause() {
        super.onPause();
        // This only stops the spinner animation and does not cancel a request that is still
        // running.
        incidentsFragmentSwipe.setRefreshing(false);
    }

    private void showEmptyListMessage() {
        noIncidentMessage.setVisibility(View.VISIBLE);
    }

    private void hideEmptyListMessage() {
        noIncidentMessage.setVisibility(View.GONE);
    }

    private void initRecyclerView(EventsViewModel eventsViewModel) {
        StickyHeaderLayoutManager layout = new StickyHeaderLayoutManager();
        EventsAdapter adapter = new EventsAdapter(eventsViewModel, true);
        incidentsFragmentRecyclerView.setAdapter(adapter);
        incidentsFragmentRecyclerView.setLayoutManager(layout);
    }
}
