/*
 * Subclasses supply a layout id and the onActivityReady hook, and onCreate decides whether that
 * hook runs at once or only after the backend's cache data arrives. Every Rx subscription the
 * screen starts goes into the shared CompositeSubscription, which onDestroy clears. The isReady
 * flag that ready sets gates the reload in onRestart. statusMessage, fed by the backend status
 * observable, is the text prepareSnackBarStatusMessage turns into the banner. Logging out revokes
 * the token on an IO thread, and only on success closes the realtime connection, clears the token
 * and stored data, and opens login in a fresh task.
 */
package com.brimelio.homeinsurance.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.brimelio.homeinsurance.NeosApplication;
import com.brimelio.homeinsurance.activities.dashboards.HelpPageActivity;
import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.managers.BackendStatusManager;
import com.brimelio.homeinsurance.receivers.PusherReceiver;
import com.brimelio.homeinsurance.services.FirebaseMyInstanceIdService;
import com.brimelio.homeinsurance.utils.ProgressHelper;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Inject;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.snackbar.SnackBarStatus;
import uk.co.elnero.android.core_data.backend.models.User;
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager;
import uk.co.elnero.android.core_injection.modules.autoarming.AutoArmingManager;
import uk.co.elnero.android.core_injection.modules.inapprating.InAppRatingManager;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ContentRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.StaticDataRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.UserRepository;
import uk.co.elnero.android.core_injection.modules.servicesstate.ServicesStateManager;
import uk.co.elnero.android.core_injection.modules.shared_preferences.SharedPreferencesInterface;
import uk.co.elnero.android.core_injection.modules.support.SupportChatManger;
import uk.co.elnero.android.core_tenant.TenantManager;
import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity;

/**
 * Base of the app's signed-in screens: shows getLayout(), injects the fields, binds the views, sets
 * up the toolbar, loads the user's data from the backend where none is held yet, then calls
 * onActivityReady. It shows the status banner while the backend's status page reports a problem,
 * and logs the user out.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Every injected field is set by the inject call in onCreate; before it they are null, so
     * getLayout must not use them.
     */
    @Inject
    protected ApiClient apiClient;
    @Inject
    public DataManager dataManager;
    @Inject
    protected PusherReceiver pusherReceiver;
    @Inject
    protected ServicesStateManager servicesStateManager;
    @Inject
    public AnalyticsManager analyticsManager;
    @Inject
    protected SupportChatManger supportChat;
    @Inject
    protected BackendStatusManager backendStatusManager;
    @Inject
    protected TenantManager tenantManager;
    @Inject
    protected UserRepository userRepository;
    @Inject
    protected TokenRepository tokenRepository;
    @Inject
    public FirebaseRemoteConfig firebaseRemoteConfig;
    @Inject
    protected StaticDataRepository staticDataRepository;
    @Inject
    protected ContentRepository contentRepository;
    @Inject
    protected InAppRatingManager inAppRatingManager;
    @Inject
    protected AutoArmingManager autoArmingManager;
    @Inject
    protected SharedPreferencesInterface sharedPreferencesInterface;

    protected Toolbar toolbar;

    /**
     * Subclasses add their subscriptions here too, so they end with the screen.
     */
    protected CompositeSubscription subscriptions = new CompositeSubscription();

    private ProgressHelper progressHelper;
    /**
     * Set after onActivityReady has run; stays false while the cold-start load is pending or if it
     * ended in the login screen.
     */
    private boolean isReady;
    private boolean homeNameOnToolBar;
    /**
     * Read by prepareSnackBarStatusMessage, so every banner, whatever its status, shows the latest
     * status page text.
     */
    private String statusMessage = "";
    private Snackbar statusSnackbar;

    /**
     * Layout inflated in onCreate; a view with id toolbar in it becomes the action bar.
     */
    protected abstract int getLayout();

    /**
     * Runs at most once per creation, after injection and view binding, and on a cold start only
     * once the data load ends; savedInstanceState is passed through unchanged.
     */
    protected abstract void onActivityReady(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated before setContentView, with a detached FrameLayout parent so the root's layout
        // parameters apply, because the window feature below can only be requested before content
        // is set.
        View content = getLayoutInflater().inflate(getLayout(), new FrameLayout(this), false);
        toolbar = content.findViewById(R.id.toolbar);
        // A layout with its own toolbar uses it as the action bar in place of the theme's one.
        if (toolbar != null) supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(content);
        ((NeosApplication) getApplication()).getComponent().inject(this);
        // Binding comes after setContentView, since views are looked up from the window's decor
        // view.
        ButterKnife.bind(this);
        if (toolbar != null) setSupportActionBar(toolbar);
        progressHelper = new ProgressHelper(this);
        // Example: a stored token with getCurrentHome() null goes to loadData; no token, or a home
        // already held, goes straight to ready.
        if (tokenRepository.isStoredToken() && dataManager.getDataBaseManager().getCurrentHome() == null) {
            loadData(savedInstanceState);
        } else {
            ready(savedInstanceState);
        }
    }

    /** After a cold start the local store is empty: the screen waits for the user's data. */
    private void loadData(Bundle savedInstanceState) {
        progressHelper.showProgress();
        // take(1) keeps the first emission and defaultIfEmpty(null) turns an empty stream into one
        // null, so the success branch runs either way; results come on the main thread because
        // ready touches views.
        subscriptions.add(apiClient.getAllCacheData().take(1).defaultIfEmpty(null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> {
                    progressHelper.hideProgress();
                    ready(savedInstanceState);
                }, error -> {
                    progressHelper.hideProgress();
                    // A refused token was cleared by the client: the user must log in again.
                    if (tokenRepository.isStoredToken()) ready(savedInstanceState);
                    else openLogin();
                }));
    }

    private void ready(Bundle savedInstanceState) {
        onActivityReady(savedInstanceState);
        isReady = true;
        pusherReceiver.connect();
        subscriptions.add(backendStatusManager.getStatusMessageObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> {
                    statusMessage = message;
                    // The status page's message reaches the banner as INTERNET: the service cannot
                    // be reached as it should.
                    if (message.isEmpty()) hideErrorMessage();
                    else showErrorMessage(SnackBarStatus.INTERNET);
                }, Throwable::printStackTrace));
    }

    /** A screen that comes back into view reloads the user's data, then shows it again. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart can come before the cold-start load ends; skipping then avoids a second
        // request and an onDataRefreshed call on a screen not yet set up.
        if (!isReady) return;
        // Without defaultIfEmpty, a stream that completes empty calls nothing, and errors are only
        // logged, so onDataRefreshed runs only when data arrives.
        subscriptions.add(apiClient.getAllCacheData().take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> onDataRefreshed(), Throwable::printStackTrace));
    }

    @Override
    protected void onDestroy() {
        subscriptions.clear();
        super.onDestroy();
    }

    /** Called when the user's data was reloaded on the screen's return. */
    protected void onDataRefreshed() {
    }

    protected int getFragmentContainerId() {
        return android.R.id.content;
    }

    protected int getErrorMessageLayout() {
        return android.R.id.content;
    }

    protected void showErrorMessage(SnackBarStatus barStatus) {
        SpannableString message = prepareSnackBarStatusMessage(barStatus);
        // When the tenant rejects the text for this status, the banner is neither created nor
        // updated, and one already shown stays as it was.
        if (!tenantManager.isStatusBannerMessageRelevant(message.toString(), barStatus)) return;
        // Created once and then retitled, so a new message does not stack a second banner.
        if (statusSnackbar == null) {
            statusSnackbar = Snackbar.make(findViewById(getErrorMessageLayout()), message, Snackbar.LENGTH_INDEFINITE);
        } else {
            statusSnackbar.setText(message);
        }
        statusSnackbar.show();
    }

    protected void hideErrorMessage() {
        if (statusSnackbar != null) {
            statusSnackbar.dismiss();
            statusSnackbar = null;
        }
    }

    /**
     * barStatus is not used here: the text is always the last status page message; subclasses can
     * override this to word the banner by status.
     */
    protected SpannableString prepareSnackBarStatusMessage(SnackBarStatus barStatus) {
        return new SpannableString(statusMessage);
    }

    public void setToolbarTitle(String title) {
        // A plain title clears any home-name mark set by an earlier call.
        setToolbarTitle(title, false);
    }

    /** isHomeName marks the title as the home's name, which the screen renews on return. */
    public void setToolbarTitle(String title, boolean isHomeName) {
        homeNameOnToolBar = isHomeName;
        if (getSupportActionBar() != null) getSupportActionBar().setTitle(title);
    }

    public void setToolbarSubtitle(String subtitle) {
        if (getSupportActionBar() != null) getSupportActionBar().setSubtitle(subtitle);
    }

    protected boolean isHomeNameOnToolBar() {
        return homeNameOnToolBar;
    }

    public void replaceFragment(Fragment fragment, String tag, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(getFragmentContainerId(), fragment, tag);
        if (addToBackStack) transaction.addToBackStack(tag);
        // Allowing state loss lets the swap happen after the state is saved, such as from a late
        // callback, though the change may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    protected void runActivityWithoutFinish(Class<?> activityClass, Bundle bundle) {
        startActivity(new Intent(this, activityClass).putExtras(bundle));
    }

    public ProgressHelper getProgressHelper() {
        return progressHelper;
    }

    protected void openUserHelpView() {
        startActivity(new Intent(this, HelpPageActivity.class));
    }

    /** The help item shows only for tenants that offer help. */
    protected void adjustToolbarMenuToTenant(Menu menu) {
        MenuItem help = menu.findItem(R.id.action_chat);
        if (help != null) help.setVisible(tenantManager.shouldShowHelpsAndFaq());
    }

    public void sendAnalyticsDataEventContainsUserData(String eventName) {
        User user = dataManager.getDataBaseManager().getCurrentUser();
        // With no current user stored, the event is still sent, with a null user value.
        analyticsManager.sendEvent(eventName, "user", user != null ? user.getId() : null);
    }

    public void logDeviceInstallationErrorEvent(String eventName, String error) {
        analyticsManager.sendEvent(eventName, "error", error);
    }

    /** Sends the device's push token to the backend once for each token and user. */
    protected void sendTokenIfNeeded() {
        FirebaseMyInstanceIdService.sendTokenIfNeeded(this, dataManager);
    }

    /** Revokes the token at the backend, forgets the user's data and returns to the login screen. */
    public void logOutUser() {
        progressHelper.showProgress();
        // The suspending revoke runs blocking on Kotlin's IO dispatcher inside fromCallable, which
        // subscribeOn moves to an Rx IO thread, keeping the wait off the main thread.
        subscriptions.add(Observable.fromCallable(() -> BuildersKt.runBlocking(Dispatchers.getIO(),
                        (scope, continuation) -> tokenRepository.revokeUserOauth(null, continuation)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(revoked -> {
                    progressHelper.hideProgress();
                    // Local teardown follows only a successful revoke: realtime connection closed,
                    // token and stored data cleared, then login.
                    pusherReceiver.disconnect();
                    tokenRepository.clearTokenData();
                    dataManager.clearData();
                    openLogin();
                }, error -> {
                    progressHelper.hideProgress();
                    // On failure the user stays signed in, with token and data untouched.
                    Toast.makeText(this, R.string.log_out_failed, Toast.LENGTH_LONG).show();
                }));
    }

    private void openLogin() {
        // NEW_TASK with CLEAR_TASK empties the task, so back from login cannot reach the signed-in
        // screens; the extra asks onboarding to start on its login screen.
        startActivity(new Intent(this, OnboardingActivity.class)
                .putExtra(OnboardingActivity.startScreen, OnboardingActivity.showLogin)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
