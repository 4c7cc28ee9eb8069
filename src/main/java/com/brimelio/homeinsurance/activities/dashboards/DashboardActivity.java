/*
 * Runs the app's tabbed home screen. It builds the bottom tab bar from feature flags, puts one
 * fragment per tab into the container, and keeps the toolbar title, the options item, and the
 * help, boost and shop-basket icons matched to the fragment on screen. onActivityReady sets
 * everything up in a fixed order. After that, onStart and several intent extras (incident tab key,
 * open-settings flag, notification payload, camera-deleted flag) can switch to a given tab or open
 * a detail screen. Results from the add-device and welcome self-install screens start the matching
 * installer. A status banner shows the base class's error messages, and two back presses within
 * two seconds exit the app.
 */
package com.brimelio.homeinsurance.activities.dashboards;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.activities.incidents.ANWBInsuranceFragment;
import com.brimelio.homeinsurance.activities.incidents.HistoryIncidentsActivity;
import com.brimelio.homeinsurance.activities.incidents.IncidentsLogActivity;
import com.brimelio.homeinsurance.activities.self_install.CameraInstallActivity;
import com.brimelio.homeinsurance.activities.self_install.InstallNewDeviceActivity;
import com.brimelio.homeinsurance.activities.self_install.RoostDeviceInstallActivity;
import com.brimelio.homeinsurance.activities.self_install.WelcomeSelfInstallActivity;
import com.brimelio.homeinsurance.activities.self_install.leakbot.LeakBotInstallActivity;
import com.brimelio.homeinsurance.activities.self_install.leakbot.LeakBotLeakActivity;
import com.brimelio.homeinsurance.activities.settings.SubscriptionOfferActivity;
import com.brimelio.homeinsurance.fragments.insurance.AmFamInsuranceFragment;
import com.brimelio.homeinsurance.fragments.insurance.InsuranceFragment;
import com.brimelio.homeinsurance.fragments.insurance.NeosInsuranceFragment;
import com.brimelio.homeinsurance.fragments.insurance.avivaInsurance.AvivaInsuranceFragment;
import com.brimelio.homeinsurance.fragments.insurance.policy.PolicyFragment;
import com.brimelio.homeinsurance.fragments.menu.ActivitiesFragment;
import com.brimelio.homeinsurance.fragments.menu.DashboardFragment;
import com.brimelio.homeinsurance.fragments.menu.PeopleFragment;
import com.brimelio.homeinsurance.fragments.menu.SettingsFragment;
import com.brimelio.homeinsurance.helpers.PrepareDataHelper;
import com.brimelio.homeinsurance.helpers.status_banner.StatusBannerView;
import com.brimelio.homeinsurance.ui.tab_bar.MenuItemType;
import com.brimelio.homeinsurance.ui.tab_bar.TabBar;
import com.brimelio.homeinsurance.ui.tab_bar.TabItemData;
import com.brimelio.homeinsurance.utils.AppUtils;
import com.brimelio.homeinsurance.viewmodels.LiftoffLayoutViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_android.ui.snackbar.SnackBarStatus;
import uk.co.elnero.android.core_data.backend.models.Incident;
import uk.co.elnero.android.core_data.backend.models.NotificationData;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;
import uk.co.elnero.android.core_data.helpers.NetworkConnectionHelper;
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager;
import uk.co.elnero.android.core_tenant.FlavorsUtils;
import uk.co.elnero.android.feature_add_device.ui.AddNewDeviceActivity;
import uk.co.elnero.android.feature_inapp_shop.ui.InappShopActivity;
import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity;
import uk.co.elnero.android.feature_sense_device.ui.SenseDeviceActivity;

public class DashboardActivity extends BaseActivity {

    /**
     * Bundle key for lastMenuItemSelected, which is a tab position, so it survives recreation.
     * setTabBar reads it back.
     */
    private static final String INSTANCE_DATA_MENU = "menu_instance_data";
    /**
     * Request code for the welcome self-install screen. If that screen answers with
     * WELCOME_SCREEN_DMS_RESULT, onActivityResult opens add-device. Both constants are public, so
     * code outside this class can refer to them.
     */
    public static final int WELCOME_SCREEN_REQUEST_CODE = 997;
    public static final int WELCOME_SCREEN_DMS_RESULT = 200;
    /**
     * Its selected position and type decide which fragment is shown, the toolbar title and whether
     * the boost icon appears.
     */
    @BindView(R.id.dashboard_tab_bar)
    TabBar tabBar;

    /**
     * Resets doubleBackToExitPressedOnce two seconds after the first back press. onDestroy drops
     * any callback still pending.
     */
    private Handler exitAppHandler = new Handler();
    private boolean doubleBackToExitPressedOnce;
    /**
     * Null until the framework calls onCreateOptionsMenu.
     */
    private Menu menu;
    /**
     * Position of the tab last chosen. onSaveInstanceState saves it and setTabBar restores it. The
     * tab callback and the incident_tab_key extra in onStart overwrite it.
     */
    private int lastMenuItemSelected;
    /**
     * Holds -1 when the extra is absent. It is also passed to one variant's insurance fragment in
     * changeFragmentByMenuId.
     */
    private int incidentTabKey;
    @BindView(R.id.toolbar_underline)
    View toolbarUnderline;

    @BindView(R.id.toolbar_help)
    ImageView toolbarHelp;

    @BindView(R.id.toolbar_boost)
    ImageView toolbarBoost;

    @BindView(R.id.dashboard_main_layout)
    ViewGroup mainView;

    @BindView(R.id.camera_popup)
    LinearLayout cameraPopup;

    @BindView(R.id.delete_camera_title)
    TextView deleteCameraTitle;

    @BindView(R.id.delete_camera_text)
    TextView deleteCameraText;

    /**
     * Index of the Settings tab in the list built by prepareTabMenuData. If no Settings tab is
     * built, it keeps its previous value, which starts at 0. The boost button, the open-settings
     * extra and onPostResume all use it.
     */
    private int settingPositionForSubscription;

    @BindView(R.id.status_banner_holder)
    FrameLayout statusBannerHolder;

    /**
     * Kept as a field so onDestroy can unregister the same instance that initFragmentStackObserver
     * registered.
     */
    private FragmentManager.FragmentLifecycleCallbacks fragmentLifecycleCallbacks;

    /**
     * Created in initStatusBanner but not attached. addBannerViewIfNotPresent puts its view into
     * statusBannerHolder the first time a relevant error is shown.
     */
    StatusBannerView statusBannerView;

    @Override
    protected int getLayout() {
        return R.layout.activity_dashboard;
    }

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {

        // The order matters. setTabBar computes settingPositionForSubscription, which
        // shouldOpenSettings reads later. The switch to the selected tab (home, or the tab restored
        // from the saved state) runs before shouldOpenSettings, so an open-settings extra can still
        // override it.
        adjustForOpeningFromDeeplink();
        // Creates the banner view before the backend status request that initStatusBanner sends,
        // so a reply through showErrorMessage has a view to fill.
        initStatusBanner();
        supportChat.provideVisitorData();
        setTabBar(savedInstanceState);
        setDeleteCameraTitle();
        initToolBar();
        initCameraDeletedMessage();
        initActiveIncidentChangeObservable();
        sendTokenIfNeeded();
        dataManager.getGeoFenceData().updateGeoFenceState();
        // May open a detail screen on top of the dashboard, then removes its extra so the same
        // notification is not handled again.
        handleNotificationData();
        showCameraInstallInterruptedFragmentIfAppropriate();
        resetLeakbotInstallStartedFlag();
        // Without a tab bar this falls back to HOME, so the dashboard fragment is still shown.
        updateFragmentAndToolbarText(tabBar != null ? tabBar.getSelectedItemType() : MenuItemType.HOME);
        shouldOpenSettings();
        initBoostButton();
        setToolbarForDashboard();
        // Can start the welcome self-install screen for a result, which onActivityResult handles.
        showWelcomeSelfInstallScreen();
        initFragmentStackObserver();
        initBasketButtonOnClickListener();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Shows the boost icon unless the Settings tab is selected.
        // changeBoostToolbarIconVisibility still applies its feature-flag checks, so the icon can
        // stay hidden.
        if (tabBar != null) {
            if (tabBar.getSelectedItem() != settingPositionForSubscription) {
                changeBoostToolbarIconVisibility(true);
            }
        }
        // Re-reads the stored cart quantity on every resume, but only while the shop flag is on
        // and the first fragment in the manager carries the dashboard tag.
        if (dataManager.getDataBaseManager().isFeatureEnabled("inapp_shop") && Objects.equals(getSupportFragmentManager().getFragments().get(0).getTag(), DashboardFragment.TAG)){
            setShopBasketIcon();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the tab position is saved. The fragment for that tab is replaced again during
        // onActivityReady.
        outState.putInt(INSTANCE_DATA_MENU, lastMenuItemSelected);
        super.onSaveInstanceState(outState);
    }

    private void setTabBar(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // A missing key gives 0, the first tab in the built list.
            lastMenuItemSelected = savedInstanceState.getInt(INSTANCE_DATA_MENU, 0);
        }

        if (tabBar != null) {

            // In landscape the bar is hidden but still filled and wired, so selection and
            // callbacks behave the same as in portrait.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                tabBar.setVisibility(View.GONE);
            }

            // Building the data also sets settingPositionForSubscription as a side effect.
            TabItemData[] tabItemData = prepareTabMenuData();
            tabBar.setItemsData(tabItemData);
            // The saved value is only an index. If the feature flags change between runs, it may
            // point to a different tab than before.
            tabBar.selectItem(lastMenuItemSelected);

            // Each user selection swaps the fragment, title and options item, and records the
            // position so onSaveInstanceState can save it.
            tabBar.setCallback((menuItemType, selectedPosition) -> {
                updateFragmentAndToolbarText(menuItemType);
                lastMenuItemSelected = selectedPosition;
            });
        }
    }

    private void setToolbarForDashboard() {
        if (toolbar != null) {
            // Clears any navigation icon. The fragment lifecycle observer and onPostResume put the
            // basket icon back while the dashboard fragment is shown.
            toolbar.setNavigationIcon(null);
            toolbarHelp.setImageResource(R.drawable.help_icon);
            toolbarHelp.setOnClickListener((View v) -> navigationHelpOnClick());
        }
    }

    private void setShopBasketIcon() {
        // The quantity is kept as a string and defaults to "0". For example, "3" shows the basket
        // with the corner indicator, and "0" shows the plain basket.
        String cartQty = sharedPreferencesInterface.getString("CART_QUANTITY", "0");
        if (cartQty != null) {
            if (Integer.parseInt(cartQty) > 0) {
                toolbar.setNavigationIcon(R.drawable.icon_shopping_basket_wheels_indicator_corner);
            } else {
                toolbar.setNavigationIcon(R.drawable.icon_shopping_basket_wheels);
            }
        }
    }

    private void initBasketButtonOnClickListener() {
        // The click listener is set only when the shop flag is on. Which icon shows is decided per
        // fragment elsewhere.
        if (toolbar != null && dataManager.getDataContainer().isFeatureEnable("inapp_shop")) {
            toolbar.setNavigationOnClickListener(v -> {
                openShopActivity();
            });
        }
    }

    private void openShopActivity() {
        // Logs the shop-opened analytics event before the shop screen starts.
        analyticsManager.logEvent(AnalyticsManager.Page.Companion.getECommerceHome(),
                AnalyticsManager.Action.Companion.getECommerceServicesButton());
        Intent intent = new Intent(this, InappShopActivity.class);
        startActivity(intent);
    }

    private void initCameraDeletedMessage() {
        // The popup stays visible until the Got it button hides it.
        if (getIntent().getBooleanExtra("is_camera_deleted_key", false)) {
            cameraPopup.setVisibility(View.VISIBLE);
        }
    }

    private void initFragmentStackObserver() {
        // Runs each time a fragment in this activity's manager starts. The dashboard fragment gets
        // the basket icon if the shop flag is on. Any other tagged or untagged fragment clears the
        // navigation icon.
        fragmentLifecycleCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentStarted(
                    FragmentManager fm, Fragment f) {
                super.onFragmentStarted(fm, f);
                String fragmentTag = f.getTag();
                // Skips a library's helper fragment with this tag, so its start does not clear the
                // icon set for the dashboard.
                if (fragmentTag != null && fragmentTag.equals("com.bumptech.glide.manager")) return;
                if (fragmentTag != null && fragmentTag.equals(DashboardFragment.TAG)) {
                    if (dataManager.getDataContainer()
                            .isFeatureEnable("inapp_shop")) {
                        setShopBasketIcon();
                    }
                } else {
                    toolbar.setNavigationIcon(null);
                }
            }
        };

        // Passing false limits the callbacks to fragments this manager holds directly, not their
        // child fragments.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, false);
    }

    @OnClick(R.id.camera_popup_got_it)
    public void onGotItClick() {
        cameraPopup.setVisibility(View.GONE);
    }

    private TabItemData[] prepareTabMenuData() {
        int colorSelected = ContextCompat.getColor(this, R.color.colorSelectedItem);
        int colorItem = ContextCompat.getColor(this, R.color.colorItem);

        final List<TabItemData> list = new ArrayList<>();

        // Tabs are added in a fixed order, each behind its own flag. A tab's index in this list is
        // its position in the tab bar.
        if (dataManager.getDataContainer().isFeatureEnable("nav-dashboard")) {
            list.add(new TabItemData(MenuItemType.HOME, R.id.tab_button_home, getString(R.string.drawer_menu_item_home), R.drawable.nav_dashboard, R.drawable.nav_dashboard_filled, colorItem, colorSelected));
        }

        if (dataManager.getDataContainer().isFeatureEnable("nav-activity")) {
            list.add(new TabItemData(MenuItemType.ACTIVITY, R.id.tab_button_activity, getString(R.string.drawer_menu_item_activity), R.drawable.nav_event_history, R.drawable.nav_event_history, colorItem, colorSelected));
        }

        if (dataManager.getDataContainer().isFeatureEnable("nav-people")) {
            list.add(new TabItemData(MenuItemType.PEOPLE, R.id.tab_button_people, getString(R.string.drawer_menu_item_people), R.drawable.nav_profile, R.drawable.tap_people_filled, colorItem, colorSelected));
        }

        if (dataManager.getDataContainer().isFeatureEnable("nav-insurance")) {
            list.add(new TabItemData(MenuItemType.INSURANCE, R.id.tab_button_insurance, getString(R.string.drawer_menu_item_insurance), R.drawable.nav_incidents, R.drawable.nav_incidents, colorItem, colorSelected));
        }

        if (dataManager.getDataContainer().isFeatureEnable("nav-settings")) {
            list.add(new TabItemData(MenuItemType.SETTINGS, R.id.tab_button_settings, getString(R.string.drawer_menu_item_settings), R.drawable.nav_settings, R.drawable.nav_settings, colorItem, colorSelected));
        }

        // If no navigation flag is on, this falls back to Home, People and Settings. Settings then
        // sits at index 2.
        if (list.isEmpty()) {
            list.addAll(Arrays.asList(
                    new TabItemData(MenuItemType.HOME, R.id.tab_button_home, getString(R.string.drawer_menu_item_home), R.drawable.nav_dashboard, R.drawable.nav_dashboard_filled, colorItem, colorSelected),
                    new TabItemData(MenuItemType.PEOPLE, R.id.tab_button_people, getString(R.string.drawer_menu_item_people), R.drawable.nav_profile, R.drawable.tap_people_filled, colorItem, colorSelected),
                    new TabItemData(MenuItemType.SETTINGS, R.id.tab_button_settings, getString(R.string.drawer_menu_item_settings), R.drawable.nav_settings, R.drawable.nav_settings, colorItem, colorSelected)));
        }

        // Records where Settings ended up. For example, with only the dashboard, activity and
        // settings flags on, Settings is at index 2. Any index recorded here replaces the previous
        // one.
        for (TabItemData tabItemData: list) {
            if (tabItemData.getType().equals(MenuItemType.SETTINGS)) {
                settingPositionForSubscription = list.indexOf(tabItemData);
            }
        }

        // Passing an empty array lets toArray create an array of the right size.
        return list.toArray(new TabItemData[0]);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Kept for changeMenuSecondItem, which does nothing until the menu exists.
        this.menu = menu;
        // This menu resource supplies action_second_item, which changeMenuSecondItem shows or
        // hides.
        getMenuInflater().inflate(R.menu.menu_archived, menu);
        // Applies the current tab's state right away, because the menu may be created after the
        // first tab switch has already run.
        changeMenuSecondItem(tabBar != null ? tabBar.getSelectedItemType() : MenuItemType.HOME);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_second_item) {
            // The second action only acts when its title is the Activity label.
            // changeMenuSecondItem sets that title only on the Activity tab.
            if (getString(R.string.drawer_menu_item_activity).equalsIgnoreCase(item.getTitle().toString())) {

                Intent intent = new Intent(this, HistoryIncidentsActivity.class);
                startActivity(intent);
            }
            // The click is consumed even when the title does not match and nothing opens.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // On every start, when the base class asks for the home name on the toolbar, the title is
        // rebuilt from the current home and user.
        if (isHomeNameOnToolBar()) {
            setToolbarTitle(
                    PrepareDataHelper.getHomeName(dataManager.getDataBaseManager().getCurrentHome(),
                            dataManager.getDataBaseManager().getCurrentUser()), true);
        }

        // -1 means the extra is absent. The value serves both as a tab position and, through
        // mapFromInt, as a menu type. The extra is removed once handled, so a later onStart keeps
        // the tab the user has chosen since.
        incidentTabKey = getIntent().getIntExtra("incident_tab_key", -1);
        if (incidentTabKey != -1) {
            lastMenuItemSelected = incidentTabKey;
            updateFragmentAndToolbarText(MenuItemType.mapFromInt(incidentTabKey));
            if (tabBar != null) {
                // Keeps the tab bar's highlight in step with the fragment already swapped in the
                // lines above.
                tabBar.selectItem(incidentTabKey);
            }
            getIntent().removeExtra("incident_tab_key");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending flag reset so the lambda does not run after the activity is gone.
        exitAppHandler.removeCallbacksAndMessages(null);
        getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The chat message receiver runs only between onResume and onPause.
        supportChat.startMessageReceiver();
        // Runs on every resume as well as once in onActivityReady.
        dataManager.getGeoFenceData().updateGeoFenceState();
    }

    @Override
    protected void onPause() {
        super.onPause();
        supportChat.stopMessageReceiver();
    }

    @Override
    protected void onDataRefreshed() {
        super.onDataRefreshed();
        if (tabBar != null) {
            // Replaces the current tab's fragment with a new instance after a data refresh, and
            // sends the visitor data to the chat again.
            updateFragmentAndToolbarText(tabBar.getSelectedItemType());
        }
        supportChat.provideVisitorData();
    }

    private void changeBoostToolbarIconVisibility(boolean isVisible) {
        // The caller's true is only a request. All three flag checks must also pass. For example,
        // on the Activity tab with smartercam on but nav-subscriptions off, the icon stays hidden.
        isVisible = isVisible && dataManager.getDataBaseManager().isFeatureEnabled("smartercam") && tenantManager.shouldBeControlledByNavFeatureFlag() && dataManager.getDataBaseManager().isFeatureEnabled("nav-subscriptions");
        toolbarBoost.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void initBoostButton() {
        // A click shows the liftoff overlay over the main layout, swaps in the Settings fragment
        // and selects the Settings position. This is the same sequence as showNeosBoostHelpScreen.
        toolbarBoost.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (tabBar != null) {
                    new LiftoffLayoutViewModel(DashboardActivity.this).showLiftoffView(mainView);
                    updateFragmentAndToolbarText(MenuItemType.SETTINGS);
                    tabBar.selectItem(settingPositionForSubscription);
                }
            }
        });
    }

    public void newDeviceOnClick(View view) {
        // With no connection, only an info dialog appears and add-device is not opened.
        if (NetworkConnectionHelper.checkForInternetConnection(view.getContext())) {
            openAddDeviceView();
        } else {
            DialogHelper.showInfoMessage(view.getContext(), getString(R.string.splash_error_no_internet_title), getString(R.string.splash_error_no_internet_message));
        }
    }

    private void openAddDeviceView() {
        // Sends the analytics event, then starts add-device with request code 1743, which
        // onActivityResult checks.
        analyticsManager.sendEvent("install_device", null, null);
        Intent intent = new Intent(this, AddNewDeviceActivity.class);
        startActivityForResult(intent, 1743);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1743) {

            // Leaving add-device without a choice offers the welcome self-install screen again.
            if (resultCode == RESULT_CANCELED) {
                showWelcomeSelfInstallScreen();
                return;
            }

            // Starts with no target. The switch below sets the installer class and any type extra
            // from the result code.
            Intent intent = new Intent();

            // The add-device screen reports which installer to open through its result code
            switch (resultCode) {
                // For example, result 503 opens the device installer with roost.type set to
                // roost.battery.smoke. Codes 510 to 520 instead pass a device key to the generic
                // installer.
                case 500:
                    intent.setClass(this, CameraInstallActivity.class);
                    break;
                case 501:
                    intent.setClass(this, LeakBotInstallActivity.class);
                    break;
                case 502:
                    intent.setClass(this, RoostDeviceInstallActivity.class);
                    intent.putExtra("roost.type", "roost.water");
                    break;
                case 503:
                    intent.setClass(this, RoostDeviceInstallActivity.class);
                    intent.putExtra("roost.type", "roost.battery.smoke");
                    break;
                case 504:
                    intent.setClass(this, RoostDeviceInstallActivity.class);
                    intent.putExtra("roost.type", "roost.garage");
                    break;
                case 510:
                    intent.setClass(this, InstallNewDeviceActivity.class);
                    intent.putExtra("device.install.intent.data", "noon.fibaro_flood_sensor");
                    break;
                case 511:
                    intent.setClass(this, InstallNewDeviceActivity.class);
                    intent.putExtra("device.install.intent.data", "noon.fibaro_motion_sensor");
                    break;
                case 512:
                    intent.setClass(this, InstallNewDeviceActivity.class);
                    intent.putExtra("device.install.intent.data", "noon.fibaro_smoke_sensor");
                    break;
                case 520:
                    intent.setClass(this, InstallNewDeviceActivity.class);
                    intent.putExtra("device.install.intent.data", "noon.aeotec_smart_switch_6");
                    break;
            }
            startActivity(intent);
        } else if (requestCode == WELCOME_SCREEN_REQUEST_CODE) {
            // Only this result opens add-device. Any other result from the welcome screen is
            // ignored.
            if (resultCode == WELCOME_SCREEN_DMS_RESULT) {
                openAddDeviceView();
            }
        }
    }

    private void handleNotificationData() {
        // Present when the screen was opened with a notification payload. Null skips all
        // notification handling.
        NotificationData notificationData = getIntent().getParcelableExtra("notification.action.notification.data");

        if (notificationData != null) {

            // Each known category sends its own analytics event, then opens its screen. Other
            // categories open nothing, but the extra is still removed below.
            switch (notificationData.getCategory()) {

                case DeadDevice:
                    sendAnalyticsDataEventContainsUserData("notification_dead_device_category");
                    openDeadDeviceDetails(notificationData);
                    break;
                case Incident:
                    sendAnalyticsDataEventContainsUserData("notification_incident_category");
                    openIncidentDetail(notificationData);
                    break;
                case SMART_CAM:
                    sendAnalyticsDataEventContainsUserData("notification_smart_cam_event_category");
                    openSmartCamEventPlayback(notificationData);
                    break;

                case GeneralEvent:
                    sendAnalyticsDataEventContainsUserData("notification_general_device_event_category");
                    openSenseFeedPage(notificationData);
                    break;

                case LEAKBOT:
                    sendAnalyticsDataEventContainsUserData("notification_leak_category");
                    getLeakbotData(notificationData);
                    break;
                default:
                    break;
            }

            // Removing the payload keeps later reads of this intent from opening the same screen
            // again.
            getIntent().removeExtra("notification.action.notification.data");
        }
    }

    private void getLeakbotData(NotificationData notificationData) {
        if (notificationData.getId() != null && notificationData.getHomeId() != null) {
            // Loads the home's things from the API, flattens the list, keeps those whose id
            // matches the notification id ignoring case, and gathers them back into one list. The
            // subscription is stored with the others in subscriptions. Errors are ignored.
            subscriptions.add(apiClient.getThingApiClient().getThings(notificationData.getHomeId()).flatMap(Observable::from).filter(thing -> thing.getId().equalsIgnoreCase(notificationData.getId())).toList().subscribe(new Subscriber<List<Thing>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(List<Thing> things) {
                    // With no match nothing opens. With several matches only the first is used.
                    if (things.isEmpty()) {
                        return;
                    }
                    Intent intent = new Intent(getApplicationContext(), LeakBotLeakActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(LeakBotLeakActivity.THING_DATA_KEY, things.get(0));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }));
        }
    }

    private void openDeadDeviceDetails(NotificationData notificationData) {
        if (notificationData.getId() != null) {
            // Uses the cached thing from the data container. A missing id or an unknown thing
            // opens nothing.
            Thing thing = dataManager.getDataContainer().getThingById(notificationData.getId());

            if (thing != null) {
                openDeviceDetailsActivity(thing);
            }
        }
    }

    private void openDeviceDetailsActivity(Thing thingData) {
        Intent intent = new Intent(this, DeviceDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("thing.data", thingData);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void openIncidentDetail(NotificationData notificationData) {
        if (notificationData.getId() != null) {
            // Only incidents that are still active are found, so a notification for any other
            // incident opens nothing.
            Incident activeIncident = dataManager.getDataContainer().getActiveIncidentById(notificationData.getId());

            if (activeIncident != null) {
                Intent intent = new Intent(this, IncidentsLogActivity.class);
                intent.putExtra("incident.data", activeIncident);
                // Tells the incidents screen that it was opened from a notification.
                intent.putExtra("incident.notification.open", true);
                startActivity(intent);
            }
        }
    }

    private void openSmartCamEventPlayback(NotificationData notificationData) {
        // Passes the whole notification payload to the stream screen.
        Intent intent = new Intent(this, HualaiCameraStreamActivity.class);
        intent.putExtra("notification.action.notification.data", notificationData);
        startActivity(intent);
    }

    private void openSenseFeedPage(NotificationData notificationData) {
        Thing device = dataManager.getDataBaseManager().getDeviceById(notificationData.getId());

        // The device must exist in the database and belong to the notification's home, and it must
        // also be one of the sense types checked below.
        if (device != null && device.getHomeId().equals(notificationData.getHomeId())) {
            if (isThingSenseDevice(device)) {
                Intent intent = new Intent(this, SenseDeviceActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("ThingID", device.getId());
                bundle.putParcelable("thing.data", device);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    private boolean isThingSenseDevice(Thing device) {
        // An exact match on one of three thing type strings. Any other type is not treated as a
        // sense device.
        return device.getThingType().equals("neos.smartcam.motion") || device.getThingType().equals("neos.smartcam.water") || device.getThingType().equals("neos.smartcam.contact");
    }

    private void initActiveIncidentChangeObservable() {
        // Sets the badge from the current count before subscribing, so it is correct before the
        // observable emits anything.
        updateBadge(dataManager.getDataContainer().getActiveIncidents().size());

        Subscription subscription = dataManager.getDataContainer().getActiveIncidentObservable().subscribe(new Subscriber<List<Incident>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<Incident> incidents) {
                updateBadge(incidents.size());
            }
        });

        // Stored with the activity's other subscriptions, like the leak lookup above.
        subscriptions.add(subscription);
    }

    private void updateBadge(int incidentCount) {
        if (tabBar != null) {
            tabBar.setActivityBadgeValue(incidentCount);
        }
    }

    private void initToolBar() {
        // Landscape hides the toolbar entirely. Portrait sets the title for the selected tab.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (toolbar != null) {
                toolbar.setVisibility(View.GONE);
            }
        } else {
            if (tabBar != null) {
                changeToolText(tabBar.getSelectedItemType());
            }
        }
    }

    private void navigationHelpOnClick() {
        // Tenants without the help-and-feedback screen open the support chat instead.
        if (!tenantManager.isHelpAndFeedbackScreenAvailable()) {
            supportChat.showChat();
        } else {
            openUserHelpView();
        }
    }

    @Override
    public void onBackPressed() {
        // The first press shows a toast and arms the flag for 2000 ms. A second press in that
        // window exits the app.
        if (doubleBackToExitPressedOnce) {
            AppUtils.exitApplication(this);
        } else {
            countDownOnExitBackPressed();
        }

        Fragment dashboardFragment = getSupportFragmentManager().findFragmentByTag(DashboardFragment.TAG);

        // This runs on every press: if the dashboard fragment is not found, position 0 is
        // selected. For example, a first back press on Settings shows the toast and returns to the
        // first tab.
        if (dashboardFragment == null) {
            tabBar.selectItem(0);
        }
    }

    private void updateFragmentAndToolbarText(MenuItemType menuItemId) {
        // Swaps the fragment first, then the title, then the options item, all for the same tab
        // type.
        changeFragmentByMenuId(menuItemId);
        changeToolText(menuItemId);
        changeMenuSecondItem(menuItemId);
    }

    private void changeFragmentByMenuId(MenuItemType menuItemId) {
        switch (menuItemId) {
            case ACTIVITY:
                replaceFragment(ActivitiesFragment.newInstance(), ActivitiesFragment.TAG, false);
                changeBoostToolbarIconVisibility(true);
                break;
            case INSURANCE:
                Fragment fragment;
                // The insurance fragment is chosen by app variant, and the first check that
                // matches wins. Every choice is added under PolicyFragment.TAG, and only one
                // branch uses incidentTabKey.
                if (FlavorsUtils.INSTANCE.isANWBAppVariant()) {
                    fragment = ANWBInsuranceFragment.newInstance();
                } else if (FlavorsUtils.INSTANCE.isNeosInsuranceVariant() || FlavorsUtils.INSTANCE.isRetailAppVariant()) {
                    fragment = NeosInsuranceFragment.newInstance();
                } else if (FlavorsUtils.INSTANCE.isHedgeAppVariant()) {
                    fragment = AmFamInsuranceFragment.newInstance(incidentTabKey);
                } else if (FlavorsUtils.INSTANCE.isAvivaAppVariant()) {
                    fragment = new AvivaInsuranceFragment();
                } else {
                    fragment = InsuranceFragment.newInstance();
                }
                replaceFragment(fragment, PolicyFragment.TAG, false);
                changeBoostToolbarIconVisibility(true);
                break;
            case PEOPLE:
                replaceFragment(PeopleFragment.newInstance(), PeopleFragment.TAG, false);
                changeBoostToolbarIconVisibility(true);
                break;
            case SETTINGS:
                replaceFragment(SettingsFragment.newInstance(), SettingsFragment.TAG, false);
                // Settings is the only tab that asks for the boost icon to be hidden.
                changeBoostToolbarIconVisibility(false);
                break;
            case HOME:
            // Any type not listed falls through to the dashboard.
            default:
                showDashboard();
                changeBoostToolbarIconVisibility(true);
                break;
        }
    }

    private void showDashboard() {
        replaceFragment(DashboardFragment.newInstance(), DashboardFragment.TAG, false);
    }

    private void changeToolText(MenuItemType menuItemId) {
        switch (menuItemId) {
            case ACTIVITY:
                setToolbarTitle(getString(R.string.drawer_menu_item_activity));
                break;
            case INSURANCE:
                setToolbarTitle(getString(R.string.drawer_menu_item_insurance));
                break;
            case PEOPLE:
                setToolbarTitle(getString(R.string.drawer_menu_item_people));
                break;
            case SETTINGS:
                setToolbarTitle(getString(R.string.drawer_menu_item_settings));
                break;
            case HOME:
            default:
                // The home tab shows the home name built from the current home and user instead of
                // a fixed label.
                setToolbarTitle(PrepareDataHelper.getHomeName(dataManager.getDataBaseManager().getCurrentHome(), dataManager.getDataBaseManager().getCurrentUser()), true);
                break;
        }
    }

    private void countDownOnExitBackPressed() {
        doubleBackToExitPressedOnce = true;
        Toast.makeText(this, getString(R.string.dashboard_double_click_to_exit_message), Toast.LENGTH_SHORT).show();

        // After 2000 ms the flag clears, and the next back press only shows the toast again.
        exitAppHandler.postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
    }

    private void changeMenuSecondItem(MenuItemType menuItemId) {
        // Does nothing until the menu exists. onCreateOptionsMenu applies the state once it is
        // created.
        if (menu != null) {
            boolean isVisible = isSecondItemVisible(menuItemId);

            // setVisible returns the same item, so the lookup and the visibility change are
            // chained.
            MenuItem menuItem = menu.findItem(R.id.action_second_item).setVisible(isVisible);

            if (isVisible) {
                // Icon and title are set only when the item is visible. That title is what
                // onOptionsItemSelected compares against.
                menuItem.setIcon(R.drawable.ic_folder_white_24dp);
                menuItem.setTitle(getString(R.string.drawer_menu_item_activity));
            }
        }
    }

    private boolean isSecondItemVisible(MenuItemType menuItemId) {
        return menuItemId == MenuItemType.ACTIVITY;
    }

    private void showCameraInstallInterruptedFragmentIfAppropriate() {
        PrefsHelper prefsHelper = new PrefsHelper(this);
        // A stored true value opens the camera installer again each time the dashboard is set up.
        // This method does not clear the flag.
        if (prefsHelper.getBoolean("installation_started", false)) {
            Intent intent = new Intent(this, CameraInstallActivity.class);
            startActivity(intent);
        }
    }

    private void resetLeakbotInstallStartedFlag() {
        PrefsHelper prefsHelper = new PrefsHelper(this);
        // Cleared every time the dashboard is set up, whatever its previous value.
        prefsHelper.setBoolean("leakbot_installation_started", false);
    }

    private void setDeleteCameraTitle() {
        // Picks the title string by API level, with API 23 and up getting the first one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            deleteCameraTitle.setText(R.string.delete_camera_title);
        } else {
            deleteCameraTitle.setText(R.string.delete_camera_title_less_then_android_6);
        }
    }

    private void shouldOpenSettings() {
        // The extra is read but not removed from the intent.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.getBoolean("open_settings_key", false)) {
                updateFragmentAndToolbarText(MenuItemType.SETTINGS);
                // Depends on setTabBar having already set settingPositionForSubscription. The
                // boost icon is hidden directly here.
                tabBar.selectItem(settingPositionForSubscription);
                toolbarBoost.setVisibility(View.GONE);
            }
        }
    }

    private void initStatusBanner() {
        statusBannerView = new StatusBannerView(this, tenantManager);
        // Asks the backend status manager for the current status after the banner view exists.
        backendStatusManager.getNewStatus();
    }

    @Override
    protected void showErrorMessage(SnackBarStatus barStatus) {
        SpannableString bannerSnackBarMessage = prepareSnackBarStatusMessage(barStatus);

        // The tenant decides whether the message belongs in the banner. If it does not, the banner
        // stays as it was.
        if (tenantManager.isStatusBannerMessageRelevant(bannerSnackBarMessage.toString(), barStatus)) {
            addBannerViewIfNotPresent();
            statusBannerView.setText(bannerSnackBarMessage);
            statusBannerView.adjustBannerToBarStatus(barStatus);
        }

    }

    private void addBannerViewIfNotPresent() {
        // The holder keeps at most this one view. Android throws if a view that already has a
        // parent is added again, so it is added only when the holder is empty.
        if (statusBannerHolder.getChildCount() == 0) {
            statusBannerHolder.addView(statusBannerView.getView());
        }
    }

    @Override
    protected void hideErrorMessage() {
        if (statusBannerHolder.getChildCount() > 0) {
            // Removing the view lets addBannerViewIfNotPresent attach it again the next time an
            // error appears.
            statusBannerHolder.removeAllViews();
        }
    }

    @Override
    protected int getErrorMessageLayout() {
        // Tells the base class which view id to use for error messages.
        return R.id.error_message_space;
    }

    @Override
    protected int getFragmentContainerId() {
        // Container into which replaceFragment puts each tab's fragment.
        return R.id.dashboard_main_view;
    }

    private void adjustForOpeningFromDeeplink() {
        PrefsHelper prefsHelper = new PrefsHelper(this);
        // A one-shot flag. It is cleared before the offer opens, so each time the flag is set the
        // offer shows once.
        boolean isDeeplink = prefsHelper.getBoolean(OnboardingActivity.deepLinkIntentPrefsKey, false);
        if (isDeeplink) {
            resetDeeplinkFlag();
            showBoostOffer();
        }
    }

    private void showBoostOffer() {
        Bundle bundle = new Bundle();
        // Opens the subscription offer with an empty bundle and keeps the dashboard in the back
        // stack.
        runActivityWithoutFinish(SubscriptionOfferActivity.class, bundle);
    }

    private void resetDeeplinkFlag() {
        PrefsHelper prefsHelper = new PrefsHelper(this);
        prefsHelper.setBoolean(OnboardingActivity.deepLinkIntentPrefsKey, false);

    }

    public void showNeosBoostHelpScreen() {
        // Same steps as the boost button's click, but callable from outside the activity.
        new LiftoffLayoutViewModel(DashboardActivity.this).showLiftoffView(mainView);
        updateFragmentAndToolbarText(MenuItemType.SETTINGS);
        tabBar.selectItem(settingPositionForSubscription);
    }

    private void showWelcomeSelfInstallScreen() {
        // Only tenants with welcome self-install get this screen. Any non-null, visible thing in
        // the Cameras category skips it. An empty or null device list still opens it.
        if (tenantManager.isWelcomeSelfInstallAvailable()) {
            List<Thing> things = dataManager.getDataBaseManager().getDevicesForCurrentHome();
            if (things != null && things.size() > 0) {
                for (Thing thing : things) {
                    if (thing != null && !thing.getHidden() && thing.getCategory().equals("Cameras")) {
                        return;
                    }
                }
            }
            Intent intent = new Intent(this, WelcomeSelfInstallActivity.class);
            startActivityForResult(intent, WELCOME_SCREEN_REQUEST_CODE);
        }
    }

    public void goToDashboardAndShowHints() {
        PrefsHelper prefsHelper = new PrefsHelper(this);
        // Resetting the tips-seen flag lets the dashboard show its hints again.
        prefsHelper.setBoolean("DASHBOARD_TIPS_SEEN", false);
        if (tabBar != null) {
            // Position 0 is the Home tab only when nav-dashboard is on or the fallback tab list is
            // in use.
            tabBar.selectItem(0);
        }
    }
}
