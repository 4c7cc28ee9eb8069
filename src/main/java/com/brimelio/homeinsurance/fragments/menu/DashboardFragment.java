/*
 * Drives the home dashboard screen: active alerts, the device and camera list, the arm/disarm
 * switch with its spinner and countdown text, user statuses, and a set of one-off prompts (trial
 * reminder, ad dialog, rating dialog, auto-arming screen, tips overlay). onFragmentReady wires
 * prefs, swipe-to-refresh, the RxJava subscriptions on the data container's streams, billing and
 * the subscription lookup, while every resume, successful refresh and some data events rebuild the
 * views from dataManager through reinitializeView. Camera lists pass through a throttled subject,
 * then thumbnail fetches, then the local database, and finally back into the adapter. The state
 * field and the lazily built stateManger are shared by the switch listeners and the manager
 * callbacks, and every asynchronous call is added to the inherited subscriptions collection.
 */
package com.brimelio.homeinsurance.fragments.menu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimelio.Constants;
import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.activities.dashboards.DashboardActivity;
import com.brimelio.homeinsurance.activities.dashboards.FinishTrialReminderActivity;
import com.brimelio.homeinsurance.activities.dashboards.HualaiCameraStreamActivity;
import com.brimelio.homeinsurance.adapters.callbacks.CameraAdapterCallback;
import com.brimelio.homeinsurance.adapters.dashboard.ActiveAlertsAdapter;
import com.brimelio.homeinsurance.adapters.dashboard.DashboardAdapter;
import com.brimelio.homeinsurance.adapters.dashboard.UsersAdapter;
import com.brimelio.homeinsurance.billing.BillingManager;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.helpers.CameraDataHelper;
import com.brimelio.homeinsurance.helpers.DateHelper;
import com.brimelio.homeinsurance.helpers.TrialHelper;
import com.brimelio.homeinsurance.helpers.comparators.ThingsUUIDComparator;
import com.brimelio.homeinsurance.interfaces.SubscriptionPriceInterface;
import com.brimelio.homeinsurance.managers.arm_state.AlarmOccupiedStateManager;
import com.brimelio.homeinsurance.managers.arm_state.AlarmStateChangeCallback;
import com.brimelio.homeinsurance.managers.arm_state.AlarmStateManager;
import com.brimelio.homeinsurance.managers.arm_state.StateManagerInterface;
import com.brimelio.homeinsurance.models.SubscriptionsList;
import com.brimelio.homeinsurance.ui.arming_switch.SwitchAssets;
import com.brimelio.homeinsurance.ui.arming_switch.SwitchButton;
import com.brimelio.homeinsurance.ui.arming_switch.SwitchParams;
import com.brimelio.homeinsurance.utils.PropertiesUtils;
import com.brimelio.homeinsurance.viewmodels.ActiveAlertViewModel;
import com.brimelio.homeinsurance.viewmodels.HomeOverviewViewModel;
import com.brimelio.homeinsurance.viewmodels.camera.CameraItemViewModel;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;
import rx.SingleSubscriber;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.extension.PositionExtensionKt;
import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_data.backend.APIMultiRequestState;
import uk.co.elnero.android.core_data.backend.models.Incident;
import uk.co.elnero.android.core_data.backend.models.contentful.inapp_tips.IntentTipModel;
import uk.co.elnero.android.core_data.backend.models.contentful.inapp_tips.ScreenTipDirection;
import uk.co.elnero.android.core_data.backend.models.contentful.inapp_tips.TipModel;
import uk.co.elnero.android.core_data.backend.models.home.Home;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_data.backend.models.thing.ThingState;
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;
import uk.co.elnero.android.core_injection.modules.repositories.extensions.ContentRepositoryKt;
import uk.co.elnero.android.feature_auto_arming.ui.intro.AutoArmingActivity;
import uk.co.elnero.android.feature_inapp_hints.ui.TipsOveralyActivity;

/**
 * Relies on dataManager, apiClient, tenantManager, servicesStateManager, contentRepository and the
 * other managers inherited from BaseFragment; none of them are created here.
 */
public class DashboardFragment extends BaseFragment {

    public static final String TAG = DashboardFragment.class.getSimpleName();
    /**
     * Compared with Thing.getCategory() in the thing-update observer; getThingsVisibleToTheUsers
     * tests the same literal value inline.
     */
    private static String camerasCategory = "Cameras";

    @BindView(R.id.dashboard_active_alerts)
    RecyclerView activeAlerts;
    @BindView(R.id.status_switch_alarm)
    SwitchButton statusSwitchAlarm;
    @BindView(R.id.status_switch_alarm_description)
    CustomTextView statusSwitchAlarmDescription;
    @BindView(R.id.dashboard_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.home_arming_section)
    LinearLayout homeArmingSection;
    @BindView(R.id.home_geo_fence_section)
    LinearLayout geoFenceSection;
    @BindView(R.id.home_users_recycler_view)
    RecyclerView homeRecyclerView;
    /**
     * Its left margin follows the switch thumb through the thumb callback set in
     * prepareAlarmSwitch.
     */
    @BindView(R.id.switch_progress)
    ProgressBar switchProgress;
    @BindView(R.id.dashboard_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Shown or hidden by AdjustForRetailTennantIfNeeded according to how many items the dashboard
     * adapter holds.
     */
    @BindView(R.id.first_camera_message)
    FrameLayout firstCameraMessage;
    @BindView(R.id.dashboard_fragment_main_layout)
    LinearLayout mainView;
    /**
     * Visibility follows servicesStateManager, first from its current flag and then from its
     * change stream.
     */
    @BindView(R.id.no_internet_connection_view)
    View noInternetConnectionView;
    @BindView(R.id.add_new_device_button)
    FloatingActionButton addNewDeviceButton;
    @BindView(R.id.sense_popup_info_button)
    TextView sensePopupInfoButton;
    @BindView(R.id.sense_popup_info_layout)
    LinearLayout sensePopupInfoLayout;
    @BindView(R.id.main_scroll_view)
    NestedScrollView mainScrollView;
    @BindView(R.id.home_auto_arming_status_description)
    TextView homeAutoArmingStatusDescription;
    @BindView(R.id.home_turn_auto_arming_on_button)
    FrameLayout homeTurnAutoArmingOnButton;

    /**
     * Replaced with a new instance on every reinitializeView; updateActiveIncidents writes to
     * whichever instance is current when its runnable runs.
     */
    private ActiveAlertsAdapter activeAlertsAdapter;
    /**
     * Recreated by initRecyclerView on every rebuild, so camera results and thing updates always
     * land in the latest adapter.
     */
    private DashboardAdapter adapter;
    /**
     * Rebuilt by initHomeOverview; initUserStatuses reads it, so initHomeOverview must have run at
     * least once before initUserStatuses.
     */
    private HomeOverviewViewModel homeOverviewViewModel;
    /**
     * Lazily loaded cache, filled on the first getSwitchAssets call that returns non-null.
     */
    private SwitchAssets switchAssets;
    /**
     * Set by the adapter click callback just before openCameraStreamActivity reads it.
     */
    private Thing clickedCamera;
    /**
     * Carries camera lists from initCameraData to the throttled observer in
     * initGetCamerasDataObserver, which starts the thumbnail fetches.
     */
    private PublishSubject<List<Thing>> getCamerasDataSubject = PublishSubject.create();
    private PrefsHelper prefsHelper;
    /**
     * Last known switch position: null until prepareAlarmSwitch reads the slider, then updated by
     * user toggles and by manager callbacks in initSwitchView. The switch listeners compare
     * against it to avoid sending a request when nothing changed.
     */
    private Boolean state = null;
    /**
     * Created once by getSliderStateManager and reused; it keeps the views and callback passed on
     * that first call.
     */
    private StateManagerInterface stateManger;
    /**
     * Starts true and is cleared at the end of onResume; the tips callback only opens the overlay
     * while it is false.
     */
    private Boolean isPaused = true;
    /**
     * One-shot guard: once set, the ad check in showSensePackAdIfRequired never runs again for
     * this fragment instance.
     */
    private boolean isSensePackDashboardAdShowing = false;
    /**
     * One-shot guard so the rating dialog is offered at most once per fragment instance, however
     * many home updates arrive.
     */
    private boolean isInAppRatingShowing = false;
    private BillingManager billingManager;
    private String skuItem;

    /**
     * Returns a fragment with an empty argument bundle; nothing here reads arguments.
     */
    public static DashboardFragment newInstance() {
        Bundle args = new Bundle();

        DashboardFragment fragment = new DashboardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * prefsHelper is only created when a context is attached, which is why onResume and
     * onActivityResult check it for null. Observers are subscribed before the billing and
     * subscription calls start.
     */
    @Override
    protected void onFragmentReady() {
        if (getContext() != null) {
            prefsHelper = new PrefsHelper(getContext());
        }
        initSwipeToRefresh();
        initObservers();
        initBillingManager();
        getSubscriptionStartDate();
    }

    /**
     * Rebuilds the views from cached data first, then asks the API for fresh data, which rebuilds
     * them again on success.
     */
    @Override
    public void onResume() {
        super.onResume();
        reinitializeView();
        refresh();
        isPaused = false;

        // Tips are requested only until the overlay reports them as seen; onActivityResult stores
        // that flag under request code 1300.
        if (prefsHelper != null &&
                !prefsHelper.getBoolean("DASHBOARD_TIPS_SEEN", false)) {
            if (dataManager.getDataContainer().isFeatureEnable("inapp_tips")) {
                getAndShowDashboardTips();
            }
        }
    }

    @Override
    public void onPause() {
        isPaused = true;
        super.onPause();
    }

    /**
     * Order matters: initActiveAlerts must create the alerts adapter before initData feeds it,
     * initRecyclerView must create the device adapter before initCameraData fills it, and
     * initHomeOverview must build the view model before initUserStatuses reads it.
     */
    private void reinitializeView() {
        initActiveAlerts();
        initRecyclerView();
        initData();
        initCameraData();
        initHomeOverview();
        initUserStatuses();
        AdjustForRetailTennantIfNeeded();
        hideFabButtonIfNeeded();
        showSenseSettingsInfoPopup();
    }

    /**
     * The add-device button is shown only when dataManager reports the current home as the user's
     * own home.
     */
    @SuppressLint("RestrictedApi")
    private void hideFabButtonIfNeeded() {
        if (dataManager.isMyHome()) {
            addNewDeviceButton.setVisibility(View.VISIBLE);
        } else {
            addNewDeviceButton.setVisibility(View.GONE);
        }
    }

    /**
     * Delegates to the host only when it is a DashboardActivity and the fragment's view exists;
     * otherwise the tap does nothing.
     */
    @OnClick(R.id.add_new_device_button)
    public void addNewDeviceButton() {
        if (getActivity() instanceof DashboardActivity) {
            if (getView() != null) {
                ((DashboardActivity) getActivity()).newDeviceOnClick(getView());
            }
        }
    }

    /**
     * skuItem is reread on every call, but the BillingManager is built only once and later calls
     * return early. getActivity() must be non-null here.
     */
    private void initBillingManager() {
        skuItem = Constants.getSubscriptionItem(getActivity().getApplication());
        if (billingManager != null) {
            return;
        }
        billingManager = new BillingManager(getContext(), getActivity(), skuItem,
                new SubscriptionPriceInterface() {


                    @Override
                    public void getResponseCode(BillingResult responseCode, List<Purchase> purchases) {
                    }

                    @Override
                    public void setSubscriptionPrice(String subscriptionPrice) {
                    }

                    // Only the first subscription purchase returned by the query is considered; it
                    // is sent to the backend when it auto-renews and the "smartercam" feature is
                    // off.
                    @Override
                    public void onBillingClientReady(BillingClient billingClient) {
                        if (billingClient != null) {
                            Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases("subs");
                            // A null or empty purchase list means nothing is sent to the backend.
                            if (purchasesResult.getPurchasesList() != null && !purchasesResult.getPurchasesList().isEmpty()) {
                                Purchase purchase = purchasesResult.getPurchasesList().get(0);
                                if (purchase.isAutoRenewing() && !dataManager.getDataContainer().isFeatureEnable("smartercam")) {
                                    subscribeUser(purchase);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Sends the purchase's original JSON as the receipt, along with price and currency from the
     * billing manager's SKU details, to the subscription endpoint for the current home.
     */
    private void subscribeUser(Purchase purchase) {
        String receipt = purchase.getOriginalJson();
        // Keeps only digits, dots and commas, then turns commas into dots; for example "£4.99"
        // becomes "4.99" and "4,99 €" becomes "4.99".
        String purchasePrice = billingManager.getSkuDetailsItem().getPrice().replaceAll("[^\\d.,]", "").replace(",", ".");
        String currency = billingManager.getSkuDetailsItem().getPriceCurrencyCode();
        if (subscriptions == null) {
            return;
        }
        // Success clears the stored "another home subscribed" flag; an error whose message
        // contains that error name sets the flag, and any other error is only recorded.
        subscriptions.add(apiClient.putSubscription(dataManager.getDataContainer().getHomeId(), receipt, purchasePrice, currency)
                .subscribe(new Subscriber<Response<ResponseBody>>() {
                    @Override
                    public void onCompleted() {
                        if(getActivity() == null) {
                            return;
                        }
                        new PrefsHelper(getActivity()).setBoolean(BillingManager.BillingManagerErrors.ANOTHER_HOME_SUBSCRIBED.toString(), false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        if (e.getLocalizedMessage() != null
                                && e.getLocalizedMessage().contains(BillingManager.BillingManagerErrors.ANOTHER_HOME_SUBSCRIBED.toString())) {
                            new PrefsHelper(getActivity()).setBoolean(BillingManager.BillingManagerErrors.ANOTHER_HOME_SUBSCRIBED.toString(), true);
                        }
                    }

                    @Override
                    public void onNext(Response<ResponseBody> responseBodyResponse) {

                    }
                }));

    }

    /**
     * Nested scrolling is turned off so the list scrolls together with the outer NestedScrollView
     * instead of on its own.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DashboardAdapter(getContext(), dataManager, getCameraCallback(), tenantManager);
        recyclerView.setAdapter(adapter);
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
    }

    /**
     * The geofence section is shown only when the "geofencing" feature is enabled. The auto-arming
     * description and its turn-on button share one visibility value and one click listener from
     * the view model.
     */
    private void initHomeOverview() {
        geoFenceSection.setVisibility(dataManager.getDataContainer().isFeatureEnable("geofencing") ? View.VISIBLE : View.GONE);
        homeOverviewViewModel = new HomeOverviewViewModel(getContext(), dataManager);

        prepareProgressBarColor(switchProgress);
        // Also pushes the current home into the slider state manager and seeds the state field.
        prepareAlarmSwitch(statusSwitchAlarm, switchProgress, statusSwitchAlarmDescription);

        homeAutoArmingStatusDescription.setVisibility(homeOverviewViewModel.getAutoArmingStatusVisibility());
        homeAutoArmingStatusDescription.setOnClickListener(homeOverviewViewModel.getOnClickListener());

        homeTurnAutoArmingOnButton.setVisibility(homeOverviewViewModel.getAutoArmingStatusVisibility());
        homeTurnAutoArmingOnButton.setOnClickListener(homeOverviewViewModel.getOnClickListener());
    }

    /**
     * The horizontal users list gets a fresh adapter only when the view model marks it visible;
     * otherwise it is just hidden.
     */
    private void initUserStatuses() {
        homeRecyclerView.setVisibility(homeOverviewViewModel.getUsersVisibility());
        if (homeOverviewViewModel.getUsersVisibility() == View.VISIBLE) {
            UsersAdapter adapter = new UsersAdapter(homeOverviewViewModel);
            homeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            homeRecyclerView.setAdapter(adapter);
        }
    }

    /**
     * The adapter is created even when the alerts view is missing, so initData and
     * updateActiveIncidents always have an adapter to call.
     */
    private void initActiveAlerts() {
        activeAlertsAdapter = new ActiveAlertsAdapter(getActivieIncidents());
        if (activeAlerts != null) {
            activeAlerts.setLayoutManager(new LinearLayoutManager(getContext()));
            activeAlerts.setAdapter(activeAlertsAdapter);
            ViewCompat.setNestedScrollingEnabled(activeAlerts, false);
        }
    }

    private void initData() {
        activeAlertsAdapter.addIncidents(getActivieIncidents());
    }

    /**
     * Reads the current incidents from the data container and maps each one to a view model on the
     * calling thread.
     */
    private List<ActiveAlertViewModel> getActivieIncidents() {
        return convertModelsToViewModels(dataManager.getDataContainer().getActiveIncidents());
    }

    /**
     * Runs on the UI thread. When any devices of the camera type are present, the list goes to the
     * throttled subject for thumbnail fetches; otherwise the adapter is filled straight away with
     * the visible devices. updateCamerasList is then called either way, even with a null or empty
     * camera list.
     */
    private void initCameraData() {

        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (dataManager.getDataBaseManager().getDevicesForCurrentHome() != null) {

                    List<Thing> hualaiCameras = dataManager.getDataBaseManager().getDevicesForCurrentHomeByType("Neos SmartCam");
                    if (hualaiCameras != null && hualaiCameras.size() > 0) {
                        getCamerasDataSubject.onNext(hualaiCameras);
                    } else {
                        adapter.addCamerasAndDevices(getThingsVisibleToTheUsers(dataManager.getDataBaseManager().getDevicesForCurrentHome()));
                    }
                    updateCamerasList(hualaiCameras);
                }
            });
        }
    }

    /**
     * Cameras accepted by CameraDataHelper's check pass through unchanged; every other camera is
     * swapped for the result of a thumbnail request. toList waits for all of them, so the list is
     * delivered once on the main thread, and a single failure sends everything to onError with no
     * update.
     */
    private void getCamerasData(List<Thing> cameras) {
        Observable.from(cameras)
                .flatMap(camera -> {
                    if (CameraDataHelper.isNetatmoCamera(camera)) {
                        return Observable.just(camera);
                    } else {
                        return apiClient.getLatestThumbnail(camera);
                    }
                })
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    @Override
                    public void onNext(Object camerasWithThumbnails) {
                        // The cast assumes every item emitted by the flatMap is a Thing.
                        updateCamerasList((List<Thing>) camerasWithThumbnails);
                        AdjustForRetailTennantIfNeeded();
                    }
                });
    }

    /**
     * The cameras are written to the database even when the fragment is detached. Sorting only
     * happens when the fragment is added and the list is non-null, and Collections.sort reorders
     * the caller's list in place.
     */
    private void updateCamerasList(List<Thing> cameras) {
        dataManager.getDataBaseManager().updateDevices(cameras);

        if (isAdded() && cameras != null) {
            Collections.sort(cameras, new ThingsUUIDComparator());
            initCamerasList(cameras);
        }
    }

    /**
     * Refills the adapter from the database's full device list for the current home, passed
     * through getThingsVisibleToTheUsers, so the cameras just saved appear with the other devices.
     */
    private void initCamerasList(List<Thing> cameras) {
        adapter.addCamerasAndDevices(getThingsVisibleToTheUsers(dataManager.getDataBaseManager().getDevicesForCurrentHome()));
    }

    /**
     * Each call returns a new callback; initRecyclerView hands one to every new DashboardAdapter.
     */
    public CameraAdapterCallback getCameraCallback() {
        return new CameraAdapterCallback() {
            @Override
            public void onItemClick(Thing thing, boolean isCameraLoaded) {
                // A camera that has not loaded and matches CameraDataHelper's check gets an info
                // dialog; every other click is remembered and opens the stream screen.
                if (!isCameraLoaded && CameraDataHelper.isNetatmoCamera(thing)) {
                    DialogHelper.showInfoMessage(getContext(), getString(R.string.dashboard_camera_stream_problem_title), getString(R.string.dashboard_camera_stream_problem_message));
                } else {
                    clickedCamera = thing;
                    openCameraStreamActivity();
                }
            }

            // Only sends an analytics event, and only when the host is a BaseActivity.
            @Override
            public void onSubscriptionOfferClick() {
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).analyticsManager.sendBoostViewEvent("Dashboard");
                }
            }

            @Override
            public void onCameraProblem(CameraItemViewModel camera) {

            }
        };
    }

    /**
     * Only the camera type string also used in initCameraData opens the stream screen, passing the
     * thing id under request code 900. Every other type gets the generic error dialog, and
     * clickedCamera must already be set.
     */
    private void openCameraStreamActivity() {
        if (clickedCamera.getGenericType().equals("Neos SmartCam")) {
            Intent intent = new Intent(getContext(), HualaiCameraStreamActivity.class);
            intent.putExtra("thing_id", clickedCamera.getId());
            startActivityForResult(intent, 900);
        } else {
            if (getContext() != null) {
                DialogHelper.showGeneralErrorMessage(getContext());
            }
        }
    }

    /**
     * Uses RxJava 2 synchronously: blockingGet returns the mapped list on the calling thread, an
     * empty input gives an empty list, and a null list makes fromIterable throw.
     */
    private List<ActiveAlertViewModel> convertModelsToViewModels(List<Incident> activeIncidents) {
        return io.reactivex.Observable.fromIterable(activeIncidents)
                .map(incident -> new ActiveAlertViewModel(getContext(), incident))
                .toList()
                .blockingGet();
    }


    /**
     * Each of these adds its Subscription to the inherited subscriptions collection.
     */
    private void initObservers() {
        initActiveIncidentsChangeListener();
        initHomeChangeListener();
        initThingChangeObserver();
        initInternetChangeObserver();
        initGetCamerasDataObserver();
    }

    /**
     * throttleFirst lets the first list through and drops any list that arrives in the next 5000
     * ms; lists sent at 0 s, 2 s and 6 s lead to fetches for only the 0 s and 6 s lists. The
     * window is timed on RxJava's default computation scheduler.
     */
    private void initGetCamerasDataObserver() {
        Subscription subscription = getCamerasDataSubject.throttleFirst(5000, TimeUnit.MILLISECONDS).subscribe(new Subscriber<List<Thing>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            @Override
            public void onNext(List<Thing> things) {
                getCamerasData(things);
            }
        });

        subscriptions.add(subscription);
    }

    /**
     * The emitted list is ignored; updateActiveIncidents reads the incidents from the data
     * container again.
     */
    private void initActiveIncidentsChangeListener() {
        Subscription subscription = dataManager.getDataContainer().getActiveIncidentObservable()
                .subscribe(new Subscriber<List<Incident>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    @Override
                    public void onNext(List<Incident> incidents) {
                        updateActiveIncidents();
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * The conversion runs inside the runnable, so view models are built on the UI thread, and only
     * while the fragment is attached.
     */
    private void updateActiveIncidents() {
        if (getActivity() != null && isAdded()) {
            getActivity().runOnUiThread(
                    () -> activeAlertsAdapter.addIncidents(convertModelsToViewModels(dataManager.getDataContainer().getActiveIncidents()))
            );
        }
    }

    /**
     * Every home emission is handled on the main thread. It pushes the home into the slider
     * manager, creating the manager on first use, then rebuilds the user and overview sections and
     * checks the three one-off prompts.
     */
    private void initHomeChangeListener() {
        Subscription subscription = dataManager.getDataContainer().getHomeObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(apiClient.getSchedulersProvider().provideSubscriberScheduler())
                .subscribe(new Subscriber<Home>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    @Override
                    public void onNext(Home home) {
                        getSliderStateManager(statusSwitchAlarm, switchProgress, statusSwitchAlarmDescription).updateHome(home);
                        initUserStatuses();
                        initHomeOverview();
                        showSensePackAdIfRequired();
                        showInAppRatingIfRequired();
                        showAutoArmingIfRequired();
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Each updated thing is paired with a fresh state request and merged before it reaches the
     * main thread. A camera-category thing rebuilds the whole view before the adapter update, so
     * updateThing reaches the new adapter. As RxJava requires, an error from any state request
     * ends this stream in onError.
     */
    private void initThingChangeObserver() {
        Subscription thingsUpdatedSubscription = dataManager.getDataContainer()
                .getThingUpdateObservable()
                .flatMap(thing -> Observable.zip(
                        Observable.just(thing),
                        apiClient.getThingsState(thing.getHomeId(), thing.getId()),
                        this::margeThingWithState))
                .subscribeOn(apiClient.getSchedulersProvider().provideSubscriberScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Thing>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    @Override
                    public void onNext(Thing thing) {
                        dataManager.getDataBaseManager().updateDevice(thing);
                        if (thing.getCategory().equals(camerasCategory)) {
                            reinitializeView();
                        }
                        adapter.updateThing(thing);
                    }
                });
        subscriptions.add(thingsUpdatedSubscription);


        // Any bulk change to the thing list rebuilds the whole view; the emitted list itself is
        // not read.
        Subscription thingsChangedSubscription = dataManager.getDataContainer()
                .getAllThingsChangedPublisher()
                .subscribeOn(apiClient.getSchedulersProvider().provideSubscriberScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Thing>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    @Override
                    public void onNext(List<Thing> things) {
                        reinitializeView();
                    }
                });
        subscriptions.add(thingsChangedSubscription);
    }

    /**
     * Writes the state into the thing and returns that same instance, as Observable.zip needs for
     * its combiner.
     */
    private Thing margeThingWithState(Thing thing, ThingState thingState) {
        thing.setThingState(thingState);
        return thing;
    }

    /**
     * Sets the banner from the current flag first, so it is correct before the first change
     * arrives; stream errors are only printed.
     */
    private void initInternetChangeObserver() {
        noInternetConnectionView.setVisibility(servicesStateManager.isInternetErrorMessageVisible() ? View.VISIBLE : View.GONE);
        Subscription subscription = servicesStateManager.getInternetErrorMessageStateChangeObservable().subscribe(
                visible -> noInternetConnectionView.setVisibility(visible ? View.VISIBLE : View.GONE),
                Throwable::printStackTrace);
        subscriptions.add(subscription);
    }

    /**
     * A tap goes through onAlarmCheckedChange and its optional biometric check. The checked-change
     * listener sends an update only when the new position differs from the state field. The first
     * two calls fetch the same cached manager.
     */
    private void prepareAlarmSwitch(SwitchButton statusSwitchAlarmMini, ProgressBar switchProgress, CustomTextView statusSwitchAlarmDescription) {

        getSliderStateManager(statusSwitchAlarmMini, switchProgress, statusSwitchAlarmDescription).updateHome(dataManager.getDataBaseManager().getCurrentHome());
        state = getSliderStateManager(statusSwitchAlarmMini, switchProgress, statusSwitchAlarmDescription).isSliderOn();

        statusSwitchAlarmMini.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                onAlarmCheckedChange();
            }
        });

        statusSwitchAlarmMini.setOnCheckedChangeListener((buttonView, isOn) -> {

            // For example, with state true an "on" event returns at once, while an "off" event
            // sets state to false and sends the disarm request before the analytics event.
            if (!isAdded() || (state != null && state == isOn)) {
                return;
            }
            state = isOn;
            getSliderStateManager(statusSwitchAlarmMini, switchProgress, statusSwitchAlarmDescription).updateAlarmState(isOn);
            if (getActivity() instanceof BaseActivity) {
                if (isOn) {
                    ((BaseActivity) getActivity()).sendAnalyticsDataEventContainsUserData("home_armed");
                } else {
                    ((BaseActivity) getActivity()).sendAnalyticsDataEventContainsUserData("home_disarmed");
                }
            }
        });

        // keep the progress spinner centred on the switch thumb
        statusSwitchAlarmMini.setSwitchThumbCallback((x, y) -> {
            // The cast applies before the division, so a 49.6 px dimension becomes 49 and then 24;
            // a thumb at x 300 gives a left margin of 276.
            x -= (int) getResources().getDimension(R.dimen.slider_progress_size) / 2;

            // This cast requires the spinner's parent to be a FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) switchProgress.getLayoutParams();
            layoutParams.leftMargin = x;
            switchProgress.setLayoutParams(layoutParams);
            switchProgress.invalidate();
        });
    }

    /**
     * The biometric prompt is used only when the device can authenticate and the user has turned
     * on "biometrics_enabled". Only a successful check toggles the switch; errors, failures and
     * cancel leave it as it is. Without a context nothing happens.
     */
    private void onAlarmCheckedChange() {
        if (getContext() != null) {
            if (BiometricManager.from(getContext()).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS &&
                    new PrefsHelper(getContext()
                    ).getBoolean("biometrics_enabled", false)) {
                BiometricPrompt biometricPrompt = new BiometricPrompt(this, ContextCompat.getMainExecutor(getContext()), new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);
                    }

                    @Override
                    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                        changeAlarmState();
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        super.onAuthenticationFailed();
                    }
                });

                // BiometricPrompt needs negative button text when device credentials are not
                // allowed, otherwise build() throws.
                BiometricPrompt.PromptInfo.Builder promptInfo = new BiometricPrompt.PromptInfo.Builder();
                promptInfo.setTitle(getString(R.string.dashboard_biometrics_title));
                promptInfo.setSubtitle(getString(R.string.dashboard_biometrics_subtitle));
                promptInfo.setNegativeButtonText(getString(R.string.dashboard_biometrics_cancel));
                biometricPrompt.authenticate(promptInfo.build());
            } else {
                changeAlarmState();
            }
        }
    }

    /**
     * Flips the switch without animation, then reads back the new value and sends it to the
     * manager when it differs from the last known state.
     */
    private void changeAlarmState() {
        statusSwitchAlarm.setCheckedImmediately(!statusSwitchAlarm.isChecked());
        boolean isOn = statusSwitchAlarm.isChecked();

        if (isAdded() && (state == null || state != isOn)) {
            getSliderStateManager(statusSwitchAlarm, switchProgress, statusSwitchAlarmDescription).updateAlarmState(isOn);
        }
    }

    /**
     * Posts to the UI thread so that manager callbacks can be handled whatever thread they arrive
     * on; nothing happens once the fragment is detached.
     */
    private void updateSwitchView(SwitchParams switchParams, SwitchButton statusSwitchAlarm, ProgressBar switchProgress, CustomTextView statusSwitchAlarmDescription) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> initSwitchView(switchParams, statusSwitchAlarm, switchProgress, statusSwitchAlarmDescription));
        }

    }

    /**
     * state takes the manager's on/off value so that later user toggles are compared with the
     * server-driven position. A NullPointerException at any step skips the remaining steps.
     */
    private void initSwitchView(SwitchParams switchParams, SwitchButton statusSwitchAlarm, ProgressBar switchProgress, CustomTextView statusSwitchAlarmDescription) {
        try {
            updateSliderProgressVisibility(switchParams.isProgressVisible(), switchProgress);
            state = switchParams.isSwitchOn();
            statusSwitchAlarm.updateSwitchView(switchParams);
            statusSwitchAlarmDescription.setText(switchParams.isSwitchOn() ? getString(R.string.dashboard_status_alarm_status_armed) : getString(R.string.dashboard_status_alarm_status_disarmed));

        } catch (NullPointerException exception) {
            // ignored
        }
    }

    private void prepareProgressBarColor(ProgressBar progressBar) {
        if (getContext() != null) {
            // MULTIPLY tints the spinner's indeterminate drawable with the slider progress colour.
            int color = ContextCompat.getColor(getContext(), R.color.colorSliderProgress);
            progressBar.getIndeterminateDrawable().setColorFilter(
                    color,
                    PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * INVISIBLE instead of GONE keeps the spinner's layout space while it is hidden.
     */
    private void updateSliderProgressVisibility(boolean visible, ProgressBar progressBar) {
        if (getActivity() != null && isAdded() && progressBar != null) {
            getActivity().runOnUiThread(() -> progressBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE));
        }
    }

    /**
     * Built once and then reused, and later arguments are ignored. With the "occupied" feature it
     * uses the home-level manager; otherwise it needs the current home and at least one "Home
     * alarm" device, because get(0) on an empty list throws.
     */
    private StateManagerInterface getSliderStateManager(SwitchButton switchButton, ProgressBar switchProgress, CustomTextView statusSwitchAlarmDescription) {
        if (stateManger == null) {
            if (dataManager.getDataBaseManager().isFeatureEnabled("occupied")) {
                stateManger = new AlarmOccupiedStateManager(
                        apiClient.getHomeApiClient(),
                        dataManager.getDataContainer(),
                        getSwitchAssets(),
                        stateManagerCallback(switchButton, switchProgress, statusSwitchAlarmDescription),
                        getActivity().getApplication(),
                        dataManager);
            } else {
                stateManger = new AlarmStateManager(
                        apiClient.getThingApiClient(),
                        dataManager.getDataBaseManager().getDevicesForCurrentHomeByType("Home alarm").get(0)
                        , dataManager.getDataBaseManager().getCurrentHome().getId(),
                        getSwitchAssets(), stateManagerCallback(switchButton, switchProgress, statusSwitchAlarmDescription));
            }
        }
        return stateManger;
    }

    /**
     * Assets are loaded from properties on first use; a null result is not cached, so the next
     * call tries again.
     */
    public SwitchAssets getSwitchAssets() {
        if (switchAssets != null) {
            return switchAssets;
        }
        return switchAssets = PropertiesUtils.getArmingSwitchAssets(getContext());
    }

    /**
     * Maps the manager's four callbacks onto this fragment's views; every error code and message
     * leads to the same generic error dialog.
     */
    private AlarmStateChangeCallback stateManagerCallback(SwitchButton statusSwitchAlarm, ProgressBar switchProgress, CustomTextView statusSwitchAlarmDescription) {
        return new AlarmStateChangeCallback() {

            @Override
            public void onStateChange(SwitchParams switchParms) {
                updateSwitchView(switchParms, statusSwitchAlarm, switchProgress, statusSwitchAlarmDescription);
            }

            @Override
            public void onError(int errorCode, String message) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> DialogHelper.showGeneralErrorMessage(getActivity()));
                }
            }

            @Override
            public void onUpdateSliderTimer(long finishTime, boolean isArmingProgressState) {
                updateSliderTimer(finishTime, isArmingProgressState, statusSwitchAlarm);
            }

            @Override
            public void onProgressBarChange(boolean visible) {
                updateSliderProgressVisibility(visible, switchProgress);
            }
        };
    }

    /**
     * Does nothing while the hub is disconnected. The remaining time is finishTime minus now, so a
     * finish 30000 ms ahead passes 30000 to the formatter, and a finish already passed gives a
     * negative value.
     */
    private void updateSliderTimer(long finishTime, boolean isArmingProgressState, SwitchButton statusSwitchAlarm) {
        if (statusSwitchAlarm == null) {
            return;
        }
        if (!dataManager.getDataContainer().isHubConnected()) {
            return;
        }
        long time = finishTime - System.currentTimeMillis();

        // The flag picks between the arming countdown text and the triggering countdown text.
        if (isArmingProgressState) {
            updateArmingTime(DateHelper.prepareTimeForArmingSlider(time), statusSwitchAlarm);
        } else {
            updateTriggeringTime(DateHelper.prepareTimeForArmingSlider(time), statusSwitchAlarm);
        }
    }

    /**
     * The formatted string goes into both text slots of the switch, so the same countdown shows
     * whichever side is active.
     */
    public void updateArmingTime(String time, SwitchButton switchAlarm) {
        SpannableString armingTimeS = new SpannableString(String.format(this.getString(R.string.dashboard_status_alarm_status_arming_progress), time));

        switchAlarm.setText(armingTimeS, armingTimeS);
        switchAlarm.invalidate();
    }

    public void updateTriggeringTime(String time, SwitchButton switchAlarm) {
        SpannableString triggeringTimeS = new SpannableString(String.format(this.getString(R.string.dashboard_status_alarm_status_triggering_in), time));

        switchAlarm.setText(triggeringTimeS, triggeringTimeS);
        switchAlarm.invalidate();
    }

    /**
     * tenantManager picks the visibility of the first-camera message from the adapter's current
     * item count; nothing changes when the list or its adapter is missing.
     */
    private void AdjustForRetailTennantIfNeeded() {
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            firstCameraMessage.setVisibility(tenantManager.getVisibilityOfInformationAboutAddingFirstCamera(recyclerView.getAdapter().getItemCount()));
        }
    }

    private void initSwipeToRefresh() {
        swipeRefreshLayout.setColorSchemeResources(
                R.color.colorAccent2_00,
                R.color.colorAccent2_30,
                R.color.colorAccent2_60,
                R.color.colorAccent2_90);

        // A pull runs the same refresh as onResume.
        swipeRefreshLayout.setOnRefreshListener(
                () -> refresh()
        );
    }

    /**
     * Each outcome unsubscribes after its first event, so only the first state from
     * getAllCacheData is used. Success rebuilds the views, and both outcomes stop the swipe
     * spinner.
     */
    private void refresh() {
        subscriptions.add(apiClient.getAllCacheData()
                .subscribe(new Subscriber<APIMultiRequestState>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        unsubscribe();
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onNext(APIMultiRequestState apiMultiRequestState) {
                        unsubscribe();
                        reinitializeView();
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }));
    }

    /**
     * Null and hidden devices are dropped and cameras are always kept. Any other device is kept
     * when it has no state yet or its state summary allows display to end users; for example, a
     * visible sensor whose summary forbids display is left out. A null input list throws.
     */
    private List<Thing> getThingsVisibleToTheUsers(List<Thing> devicesForCurrentHome) {
        List<Thing> visibleForUsersDevices = new ArrayList<>();

        for (Thing device : devicesForCurrentHome) {
            if (device == null) {
                continue;
            }
            if (device.getHidden()) {
                continue;
            }

            if (device.getCategory().equals("Cameras")) {
                visibleForUsersDevices.add(device);
                continue;
            }
            if (device.getThingState() == null || device.getThingState().getSummary().getDisplayToEndUsers()) {
                visibleForUsersDevices.add(device);
            }
        }
        return visibleForUsersDevices;
    }

    /**
     * Runs only when a current home exists. The first subscription's expiry is stored and checked
     * for the trial reminder, while an empty list or a request error stores the same empty value.
     */
    private void getSubscriptionStartDate() {
        if (dataManager.getDataBaseManager().getCurrentHome() != null) {
            subscriptions.add(apiClient.getSubscriptionInformation().subscribe(new Subscriber<SubscriptionsList>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    dataManager.setSubscriptionEndDate("");
                }

                @Override
                public void onNext(SubscriptionsList subscriptionsList) {
                    if (!subscriptionsList.getSubscriptions().isEmpty()) {
                        String subscriptionEndDate = subscriptionsList.getSubscriptions().get(0).getExpiresAt();
                        dataManager.setSubscriptionEndDate(subscriptionEndDate);
                        showFinishTrialRemindView(subscriptionEndDate);
                    } else {
                        dataManager.setSubscriptionEndDate("");
                    }
                }
            }));
        }
    }

    /**
     * For example, an active auto-enrolled boost with 3 days left opens the reminder, while 4 days
     * does not. The activity is also skipped once "trial_subscription_ad_on_dashboard" is set.
     */
    private void showFinishTrialRemindView(String expiresAt) {
        PrefsHelper prefsHelper = new PrefsHelper(getContext());

        if (TrialHelper.isAutoEnrollBoostActive(dataManager) &&
                TrialHelper.daysToFinishTrial(expiresAt) < 4 &&
                !prefsHelper.getBoolean("trial_subscription_ad_on_dashboard", false)) {
            startActivity(new Intent(getContext(), FinishTrialReminderActivity.class));
        }
    }

    /**
     * Visibility follows the stored flag on every rebuild; the button hides the panel and clears
     * the flag so later rebuilds keep it hidden.
     */
    private void showSenseSettingsInfoPopup() {
        PrefsHelper prefsHelper = new PrefsHelper(getContext());

        if (prefsHelper.getBoolean("sense_settings_info_popup_should_be_showed", false)) {
            sensePopupInfoLayout.setVisibility(View.VISIBLE);
        } else {
            sensePopupInfoLayout.setVisibility(View.GONE);
        }

        sensePopupInfoButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                sensePopupInfoLayout.setVisibility(View.GONE);
                prefsHelper.setBoolean("sense_settings_info_popup_should_be_showed", false);

            }
        });
    }

    /**
     * Request 900 with result 1000 comes from the camera stream screen and opens the host's help
     * screen. Request 1300 with the overlay's seen result stores the flag that stops onResume from
     * requesting tips again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 900 && resultCode == 1000) {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).showNeosBoostHelpScreen();
            }
        } else if (requestCode == 1300 && resultCode == TipsOveralyActivity.TIPS_SEEN_RESULT) {
            if (prefsHelper != null) {
                prefsHelper.setBoolean("DASHBOARD_TIPS_SEEN", true);
            }
        }
    }

    /**
     * The guard is set before the dismissal preference is read, so the check runs once per
     * fragment instance even if the ad was dismissed earlier. The host must be a
     * DashboardActivity, and the ad type comes from remote config after a successful fetch.
     */
    private void showSensePackAdIfRequired() {
        if (!isSensePackDashboardAdShowing &&
                dataManager.getDataContainer().isFeatureEnable("sensepack") &&
                dataManager.getDataContainer().isFeatureEnable("sensepackad")) {

            isSensePackDashboardAdShowing = true;

            PrefsHelper prefsHelper = new PrefsHelper(getContext());
            if (!prefsHelper.getBoolean("dashboard_sense_pack_ad_dismissed", false)) {
                DashboardActivity dashboardActivity = (DashboardActivity) getActivity();

                dashboardActivity.firebaseRemoteConfig.fetchAndActivate()
                        .addOnCompleteListener(dashboardActivity, task -> {
                            if (task.isSuccessful()) {
                                showSensePackAd(dashboardActivity.firebaseRemoteConfig.getString("sense_ad_type"));
                            }
                        });
            }
        }
    }

    /**
     * Offered at most once per instance, and only when the feature is on and the rating manager
     * agrees; the host must be a DashboardActivity.
     */
    private void showInAppRatingIfRequired() {
        if (!isInAppRatingShowing &&
                dataManager.getDataContainer().isFeatureEnable("in_app_rating") &&
                inAppRatingManager.shouldShowInAppRating()) {

            isInAppRatingShowing = true;
            DashboardActivity dashboardActivity = (DashboardActivity) getActivity();
            dashboardActivity.analyticsManager.sendEvent("in_app_review_prompt", "page_load", null);

            DialogHelper.showConfirmationMessage(dashboardActivity,
                    getString(R.string.in_app_review_title),
                    getString(R.string.in_app_review_prompt),
                    getString(R.string.in_app_review_rate_now),
                    getString(R.string.in_app_review_no_thanks),
                    (dialog, which) -> {
                        switch (which) {
                            case POSITIVE:
                                dashboardActivity.analyticsManager.sendEvent(
                                        "in_app_review_prompt",
                                        "btn_rate_now",
                                        null);
                                // Opens the store listing through ACTION_VIEW, limited to the
                                // store app's package.
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(String.format("http://play.google.com/store/apps/details?id=%s", "uk.co.elnero.android".replace(".staging", ""))));
                                intent.setPackage("com.android.vending");
                                startActivity(intent);
                                break;
                            case NEGATIVE:
                                dashboardActivity.analyticsManager.sendEvent(
                                        "in_app_review_prompt",
                                        "btn_no_thanks",
                                        null);
                                break;
                            default:
                                break;
                        }
                        // Runs after any button, so the dialog always closes.
                        dialog.dismiss();
                    });
        }
    }

    /**
     * Checked on every home emission: only when the current home has auto-arming off and the
     * manager asks for it. clearEvent runs before the intro activity starts.
     */
    private void showAutoArmingIfRequired() {
        if (!this.dataManager.getDataBaseManager().getCurrentHome().getAutoArming() && this.autoArmingManager.shouldShowAutoArming()) {
            this.autoArmingManager.clearEvent();
            startActivity(new Intent(getContext(), AutoArmingActivity.class));
        }
    }

    /**
     * Type "B" inflates the B layout and every other value, unknown ones included, gets the A
     * layout. Each button is null-checked because a layout may lack some of them; the first two
     * buttons use the type A URLs and the bottom button uses the type B URL.
     */
    private void showSensePackAd(String adType) {
        View adRootView;
        DashboardActivity dashboardActivity = (DashboardActivity) getActivity();
        if (dashboardActivity == null || !isAdded()) {
            return;
        }

        dashboardActivity.analyticsManager.sendEvent(
                "sensepack_ad_dashboard_shown",
                "adType",
                adType);

        if (adType.equals("B")) {
            adRootView = ((LayoutInflater) dashboardActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.sense_dashboard_ad_type_b, mainView, false);
        } else {
            adRootView = ((LayoutInflater) dashboardActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.sense_dashboard_ad_type_a, mainView, false);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(dashboardActivity);
        builder.setView(adRootView);
        final AlertDialog alertDialog = builder.create();

        CustomTextView buttonA;
        CustomTextView buttonB;
        CustomTextView buttonBottom;
        CustomTextView closeButton;
        buttonA = adRootView.findViewById(R.id.first_button);
        buttonB = adRootView.findViewById(R.id.second_button);
        buttonBottom = adRootView.findViewById(R.id.bottom_button);
        closeButton = adRootView.findViewById(R.id.cancel_button);

        if (buttonA != null) {
            buttonA.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    onSensePackAdBuyNowClicked(dashboardActivity, alertDialog, adType, getString(R.string.sensepack_dashboard_ad_type_a_button_a_url));
                }
            });
        }

        if (buttonB != null) {
            buttonB.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    onSensePackAdBuyNowClicked(dashboardActivity, alertDialog, adType, getString(R.string.sensepack_dashboard_ad_type_a_button_b_url));
                }
            });
        }

        if (buttonBottom != null) {
            buttonBottom.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    onSensePackAdBuyNowClicked(dashboardActivity, alertDialog, adType, getString(R.string.sensepack_dashboard_ad_type_b_button_url));
                }
            });
        }

        if (closeButton != null) {
            closeButton.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    onSensePackAdDismissed(dashboardActivity, alertDialog, adType);
                }
            });
        }

        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        alertDialog.show();
    }

    /**
     * Buying does not store the dismissal flag, so the ad can come back on a later fragment
     * instance.
     */
    private void onSensePackAdBuyNowClicked(DashboardActivity dashboardActivity, AlertDialog alertDialog, String adType, String url) {
        dashboardActivity.analyticsManager.sendEvent(
                "sensepack_ad_dashboard_buy_now",
                "adType",
                adType);
        alertDialog.dismiss();
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        startActivity(browserIntent);
    }

    /**
     * Storing this flag makes later showSensePackAdIfRequired calls skip the remote config fetch
     * and the ad.
     */
    private void onSensePackAdDismissed(DashboardActivity dashboardActivity, AlertDialog alertDialog, String adType) {
        dashboardActivity.analyticsManager.sendEvent(
                "sensepack_ad_dashboard_dismissed",
                "adType",
                adType);
        PrefsHelper prefsHelper = new PrefsHelper(getContext());
        prefsHelper.setBoolean("dashboard_sense_pack_ad_dismissed", true);
        alertDialog.dismiss();
    }

    /**
     * Asks for three named tips under "dashboardTip" and handles the result on the main thread.
     * The overlay opens only when the fragment is resumed and attached at that moment, and its
     * result comes back under request code 1300.
     */
    private void getAndShowDashboardTips() {
        Subscription tipsSubscription;
        ArrayList<String> list = new ArrayList<>();
        list.add("autoArmingTip");
        list.add("cameraConnectedTip");
        list.add("userTip");

        tipsSubscription = ContentRepositoryKt.getInappTipsObservable(contentRepository, "dashboardTip", list)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<List<TipModel>>() {
                    @Override
                    public void onSuccess(List<TipModel> value) {
                        if (!isPaused && isAdded() && getActivity() != null) {
                            value = setTipsPosition(value);
                            IntentTipModel intentTipModel = new IntentTipModel(value);
                            Intent intent = TipsOveralyActivity.Companion.getNoAnimationIntent(getActivity());
                            intent.putExtra("tipDataKey", intentTipModel);
                            startActivityForResult(intent, 1300);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                    }
                });

        subscriptions.add(tipsSubscription);

    }

    /**
     * Drops the auto-arming tip when its description is hidden and the camera tip when the home
     * has no devices of the camera type. Each tip kept is updated in place with its screen
     * position and arrow direction.
     */
    private List<TipModel> setTipsPosition(List<TipModel> list) {
        List<TipModel> listToReturn = new ArrayList<>();
        for (TipModel tip : list) {
            if (tip.getTipId().equals("autoArmingTip") && homeAutoArmingStatusDescription.getVisibility() == View.GONE) {
                continue;
            }
            if (tip.getTipId().equals("cameraConnectedTip") && dataManager.getDataBaseManager().getDevicesForCurrentHomeByType("Neos SmartCam").isEmpty()) {
                continue;
            }

            tip.setPositionX(getUiPositionForId(tip.getTipId())[0]);
            tip.setPositionY(getUiPositionForId(tip.getTipId())[1]);
            tip.setTipDirection(getTipDirectionForId(tip.getTipId()));

            listToReturn.add(tip);
        }
        return listToReturn;
    }

    /**
     * The auto-arming tip sits at the section's position plus half its width and its height minus
     * 50: a section at (0, 400) that is 1000 by 300 gives (500, 650). On a 1080 by 2340 screen the
     * user tip goes to (540, 2140) and the camera tip to (540, 1070); any other id stays at (0,
     * 0).
     */
    private int[] getUiPositionForId(String tipId) {
        int[] positionXY = new int[2];

        switch (tipId) {
            case "autoArmingTip":
                positionXY = PositionExtensionKt.getPosition(homeArmingSection, getContext());
                positionXY[0] += homeArmingSection.getWidth() / 2;
                positionXY[1] += homeArmingSection.getHeight() - 50;
                break;
            case "userTip":
                positionXY[0] = getScreenResolution()[0] / 2;
                positionXY[1] = getScreenResolution()[1] - 200;
                break;

            case "cameraConnectedTip":
                positionXY[0] = getScreenResolution()[0] / 2;
                positionXY[1] = getScreenResolution()[1] / 2 - 100;
                break;
        }

        return positionXY;
    }

    /**
     * Full display size in pixels from the default display's metrics; (0, 0) when no activity is
     * attached.
     */
    private int[] getScreenResolution() {
        Display display;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        int[] size = new int[2];

        if (getActivity() != null) {
            display = getActivity().getWindowManager().getDefaultDisplay();
            display.getMetrics(displayMetrics);

            size[0] = displayMetrics.widthPixels;
            size[1] = displayMetrics.heightPixels;
        }

        return size;
    }

    /**
     * Tips default to BOTTOM, which the user tip keeps; the auto-arming and camera tips point TOP.
     */
    private ScreenTipDirection getTipDirectionForId(String tipId) {
        ScreenTipDirection direction = ScreenTipDirection.BOTTOM;

        switch (tipId) {
            case "autoArmingTip":
                direction = ScreenTipDirection.TOP;
                break;
            case "userTip":
                break;

            case "cameraConnectedTip":
                direction = ScreenTipDirection.TOP;
                break;
        }

        return direction;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_dashboard;
    }
}
