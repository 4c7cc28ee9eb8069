/*
 * Shows the log of one incident, passed in the intent, and lets the user respond to it. On start
 * it wraps the incident in a view model, fills the toolbar and status, subscribes to pushed
 * changes for this incident, and loads the log. When the log arrives, each distinct author is
 * fetched in turn before the list is filled. The respond button offers responses stored in the
 * local database. Picking one posts its action to the API, then places a call, opens a browser, or
 * returns to a dashboard tab, depending on the target's prefix. A call waits for CALL_PHONE
 * permission and is retried from the permission result.
 */
package com.brimelio.homeinsurance.activities.incidents;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.activities.dashboards.DashboardActivity;
import com.brimelio.homeinsurance.adapters.IncidentLogAdapter;
import com.brimelio.homeinsurance.models.SectionIncidentLog;
import com.brimelio.homeinsurance.viewmodels.IncidentLogItemViewModel;
import com.brimelio.homeinsurance.viewmodels.IncidentLogViewModel;
import com.brimelio.homeinsurance.viewmodels.IncidentsLogSectionsViewModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_data.backend.models.Incident;
import uk.co.elnero.android.core_data.backend.models.IncidentResponse;
import uk.co.elnero.android.core_data.backend.models.User;

public class IncidentsLogActivity extends BaseActivity {

    /**
     * Intent extra keys. DATA_INCIDENT must hold a parcelable Incident, which is read in
     * onActivityReady.
     */
    public static final String DATA_INCIDENT = "incident.data";
    public static final String DATA_IS_OPEN_FROM_NOTIFICATION = "incident.notification.open";

    @BindView(R.id.insurance_log_status)
    TextView insuranceLogStatus;
    @BindView(R.id.insurance_log_respond_button)
    TextView insuranceLogRespondButton;
    @BindView(R.id.insurance_log_recycler_view)
    RecyclerView insuranceLogRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Request code that lets onRequestPermissionsResult recognise the call permission prompt.
     */
    private final int CALL_PERMISSION_REQUEST = 19421;
    private static final String EMERGENCY_NUMBER_HEDGE = "+1555-010-0000";
    private static final String SUPPORT_NUMBER = "(555)010-0001";
    private IncidentLogViewModel incidentData;
    private boolean streamOpened;
    /**
     * The number from the last call attempt, kept so the call can be repeated once permission has
     * been granted.
     */
    private String lastUsedNumber;
    /**
     * Maps the tab name from a response target to the dashboard's tab index.
     */
    private Map<String, Integer> tabsMap = new HashMap<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_insurance_log;
    }


    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        final Incident incident = getIntent().getParcelableExtra(DATA_INCIDENT);

        // Every init step below reads incidentData, so the view model must be built first.
        incidentData = new IncidentLogViewModel(this, dataManager, incident);
        initTabsMap();

        initToolbar();
        initViews();
        // The push subscription starts before the first load, so a change that arrives while the
        // log is loading still triggers a reload.
        initDataChangeObservable();
        getIncidentsLog();
    }

    @Override
    protected void onDataRefreshed() {
        super.onDataRefreshed();
        getIncidentsLog();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is not read. Instead the system is asked again whether CALL_PHONE is
        // granted, and only then is the stored number called. A null or empty number, or a missing
        // grant, does nothing.
        switch (requestCode) {
            case CALL_PERMISSION_REQUEST:
                if (lastUsedNumber != null) {
                    if (lastUsedNumber.length() > 0) {
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            call(lastUsedNumber);
                        }
                    }
                }
        }
    }

    @OnClick(R.id.insurance_log_respond_button)
    public void onLogRespondButtonClick() {
        showListDialog();
    }

    private void initTabsMap() {
        // Example: the target tab:people becomes people after its prefix is removed, and people
        // maps to index 2.
        tabsMap.put("home", 0);
        tabsMap.put("activity", 1);
        tabsMap.put("people", 2);
        tabsMap.put("insurance", 3);
        tabsMap.put("settings", 4);
    }

    private void initViews() {
        insuranceLogRespondButton
                .setVisibility(incidentData.isResolveButtonVisible() ? View.VISIBLE : View.GONE);

        if (toolbar != null) {
            // Every slash becomes a space, so a start date written as a/b/c is shown as a b c.
            setToolbarSubtitle(incidentData.getStartDate().replaceAll("/", " "));
        }
        insuranceLogStatus.setText(incidentData.getStatus());
    }

    private void initToolbar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(incidentData.getCategory());
        }
    }


    private void showListDialog() {
        List<String> labels = new ArrayList<>();
        // The labels follow the order of incidentResponses, so the index the dialog returns picks
        // the matching response.
        List<IncidentResponse> incidentResponses = dataManager.getDataBaseManager().getIncidentResponses();

        for (IncidentResponse response : incidentResponses) {
            labels.add(response.getLabel());
        }


        DialogHelper.showListDialog(this, labels, (dialog, view, index, text) -> {
            IncidentResponse response = incidentResponses.get(index);
            String target = response.getTarget();

            // The action is posted for every pick, before the target is checked, even when the
            // dialog then only closes.
            updateIncidentState(response.getAction());

            if (target == null) {
                dialog.dismiss();
                return;
            }

            // Prefixes are checked by substring in this order, so a target that contains both tel:
            // and url: is treated as a call. replace removes every occurrence of the prefix, not
            // only the first. The tel value goes through tenantManager.getEmergencyNumber before
            // it is dialled.
            if (target.contains("tel:")) {
                call(tenantManager.getEmergencyNumber(target.replace("tel:", "")));
            } else if (target.contains("url:")) {
                openBrowser(target.replace("url:", ""));
            } else if (target.contains("tab:")) {
                showCorrectTab(target.replace("tab:", ""));
            } else {
                dialog.dismiss();
            }
        });

    }


    private void openBrowser(String target) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(target));
        startActivity(intent);
    }

    private void call(String number) {
        // The number is stored before the permission check, so the permission result can repeat
        // this call.
        lastUsedNumber = number;
        if (ContextCompat.checkSelfPermission(IncidentsLogActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // The request returns at once. The call is placed later, from
            // onRequestPermissionsResult, if permission is granted.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CALL_PHONE},
                    CALL_PERMISSION_REQUEST);
        } else {
            // tel: is added here, so number must be given without a scheme.
            Uri telURI = Uri.parse("tel:" + number);
            Intent dialIntent = new Intent(Intent.ACTION_CALL);
            dialIntent.setData(telURI);
            startActivity(dialIntent);
        }
    }

    private void showCorrectTab(String target) {
        Intent intent = new Intent(this, DashboardActivity.class);
        // If the dashboard is already in the task, it is brought to the front and every activity
        // above it, this one included, is closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Integer tab = tabsMap.get(target);
        // An unknown tab name adds no extra, so the dashboard opens without a chosen tab.
        if (tab != null) {
            intent.putExtra("incident_tab_key", tabsMap.get(target));
        }
        startActivity(intent);
    }

    private void updateIncidentState(final String state) {
        // The state is whatever action string the chosen response carries. Failures are only
        // logged to Crashlytics, and the screen stays open.
        Subscription sub = apiClient.updateIncidentState(incidentData.getHomeId(), incidentData.getIncidentId(), state).subscribe(
                new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        unsubscribe();
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        unsubscribe();
                        // Any state other than confirm, compared ignoring case, closes this screen
                        // after success.
                        if (!"confirm".equalsIgnoreCase(state)) {
                            finish();
                        }
                    }
                }
        );
        subscriptions.add(sub);
    }

    private void getIncidentsLog() {
        // The progress indicator is hidden again in both onNext and onError.
        getProgressHelper().showProgress();
        Subscription sub = apiClient.getIncidentsLog(incidentData.getIncidentId(), incidentData
                .getHomeId()).subscribe(
                new Subscriber<IncidentsLogSectionsViewModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        unsubscribe();
                        getProgressHelper().hideProgress();
                    }

                    @Override
                    public void onNext(IncidentsLogSectionsViewModel incidentLogs) {
                        unsubscribe();
                        getProgressHelper().hideProgress();
                        // The list is not filled here. It is filled only after the chain of user
                        // requests has finished.
                        getUsersForIncidentList(incidentLogs);
                    }
                }
        );
        subscriptions.add(sub);
    }

    private void initDataChangeObservable() {
        // Results are delivered on the main thread because getIncidentsLog touches views.
        Subscription sub = pusherReceiver
                .getIncidentLogEntryObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(apiClient.getSchedulersProvider().provideSubscriberScheduler())
                .subscribe(
                        new Subscriber<String>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                FirebaseCrashlytics.getInstance().recordException(e);
                                unsubscribe();
                            }

                            @Override
                            public void onNext(String updatedIncidentId) {
                                // Unlike the other subscribers here, this one does not unsubscribe
                                // after an event, so it keeps reloading for later pushes. Ids from
                                // other incidents are ignored, and case is ignored when comparing.
                                if (incidentData.getIncidentId().equalsIgnoreCase
                                        (updatedIncidentId)) {
                                    getIncidentsLog();
                                }
                            }
                        }
                );
        subscriptions.add(sub);
    }

    private void getUsersForIncidentList(IncidentsLogSectionsViewModel incidentLogs) {
        List<String> usersIds = getUniqueUserIds(incidentLogs);
        // The chain starts at index 0 with an empty list that collects the fetched users.
        getUserForList(incidentLogs, new ArrayList<>(), usersIds, 0);
    }

    /**
     * Fetches users one at a time. Each answer, a user or an error, starts the next index, and
     * once the index reaches the size, the list is built. For example, with 3 ids it requests
     * indexes 0, 1 and 2, then builds the list at 3. With no ids it builds the list at once.
     */
    private void getUserForList(IncidentsLogSectionsViewModel incidentLogs,
                                List<User> usersList,
                                List<String> usersIds,
                                int userIndex) {
        if (usersIds.size() > userIndex) {
            Subscription sub = apiClient.getPeopleApiClient()
                    .getUser(usersIds.get(userIndex))
                    .subscribe(new Subscriber<User>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            e.printStackTrace();
                            // A user that cannot be fetched is skipped, so the list is still built.
                            getUserForList(incidentLogs, usersList, usersIds, userIndex + 1);
                        }

                        @Override
                        public void onNext(User user) {
                            usersList.add(user);
                            getUserForList(incidentLogs, usersList, usersIds, userIndex + 1);
                        }
                    });
            // Each link of the chain adds its own subscription to the activity's subscriptions.
            subscriptions.add(sub);
        } else {
            // Reached once every id has had its request answered, or at once when there are no
            // ids.
            prepareIncidentList(incidentLogs);
        }
    }

    private void prepareIncidentList(IncidentsLogSectionsViewModel incidentLogs) {
        LinearLayoutManager incidentsLogRecyclerViewLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        insuranceLogRecyclerView.setLayoutManager(incidentsLogRecyclerViewLayoutManager);

        // The adapter also receives the string R.string.incident_list_author_system and the tenant
        // manager.
        IncidentLogAdapter incidentLogAdapter = new IncidentLogAdapter(incidentLogs,
                getBaseContext().getString(R.string.incident_list_author_system), tenantManager);
        insuranceLogRecyclerView.setAdapter(incidentLogAdapter);
    }

    /**
     * Collects user ids from the log sections in first-seen order, skipping sections with no item
     * data or no user id, and skipping repeats. For example, sections with ids a, none, b and a
     * give [a, b]. Each id is compared with every id already collected, so the work grows with the
     * square of the number of sections.
     */
    private List<String> getUniqueUserIds(IncidentsLogSectionsViewModel incidentLogs) {
        boolean isUserAlreadyAdded;
        List<String> uniqueIds = new ArrayList<>();
        for (SectionIncidentLog log : incidentLogs.getSections()) {
            isUserAlreadyAdded = false;
            String userId = null;
            IncidentLogItemViewModel itemData = log.itemData;
            if (itemData != null)
                userId = itemData.getUserID();
            for (String uniqueId : uniqueIds) {
                // The loop keeps going after a match. It only sets the flag, and the result is the
                // same.
                if (userId != null && userId.equals(uniqueId)) {
                    isUserAlreadyAdded = true;
                }
            }

            if (!isUserAlreadyAdded && userId != null) {
                uniqueIds.add(userId);
            }
        }
        return uniqueIds;
    }
}
