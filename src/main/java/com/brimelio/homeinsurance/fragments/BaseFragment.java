/*
 * Runs the same lifecycle for every subclass. onAttach fills the protected service fields,
 * onCreateView inflates the layout, and onViewCreated binds the views before it hands control to
 * the subclass. onDestroyView ends the work started for that view and then unbinds. The Rx
 * containers outlive each view and the unbinder is replaced per view, so a fragment whose view is
 * rebuilt gets fresh bindings on the same instance. showFragment needs a BaseActivity host.
 */
package com.brimelio.homeinsurance.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brimelio.homeinsurance.NeosApplication;
import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.utils.ProgressHelper;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import uk.co.elnero.android.core_data.backend.models.User;
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager;
import uk.co.elnero.android.core_injection.modules.autoarming.AutoArmingManager;
import uk.co.elnero.android.core_injection.modules.inapprating.InAppRatingManager;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ContentRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.SubscriptionRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.UserRepository;
import uk.co.elnero.android.core_injection.modules.servicesstate.ServicesStateManager;
import uk.co.elnero.android.core_injection.modules.shared_preferences.SharedPreferencesInterface;
import uk.co.elnero.android.core_injection.modules.support.SupportChatManger;
import uk.co.elnero.android.core_tenant.TenantManager;

/**
 * Base of the app's fragments: injects the fields, shows getLayout(), binds the views and calls
 * onFragmentReady; the subscriptions of a view end with it.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Each injected field is null until onAttach has run the injection, so none may be read from a
     * constructor or a newInstance factory.
     */
    @Inject
    protected ApiClient apiClient;
    @Inject
    protected DataManager dataManager;
    @Inject
    protected TokenRepository tokenRepository;
    @Inject
    protected ServicesStateManager servicesStateManager;
    @Inject
    protected SupportChatManger supportChat;
    @Inject
    protected TenantManager tenantManager;
    @Inject
    protected UserRepository userRepository;
    @Inject
    protected ContentRepository contentRepository;
    @Inject
    protected InAppRatingManager inAppRatingManager;
    @Inject
    protected AutoArmingManager autoArmingManager;
    @Inject
    protected AnalyticsManager analyticsManager;
    @Inject
    protected SubscriptionRepository subscriptionRepository;
    @Inject
    protected SharedPreferencesInterface sharedPreferencesInterface;
    @Inject
    protected HomeRepository homeRepository;

    /**
     * Two containers cover RxJava 1 subscriptions and RxJava 2 disposables; anything added to
     * either is ended when the view is destroyed.
     */
    protected CompositeSubscription subscriptions = new CompositeSubscription();
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Set in onViewCreated and reset to null in onDestroyView, so it is non-null only while a
     * bound view exists.
     */
    private Unbinder unbinder;
    private ProgressHelper progressHelper;

    protected abstract int getLayout();

    /**
     * Called once per created view, after binding, so bound fields and getView() are usable; it
     * runs again if the view is recreated.
     */
    protected abstract void onFragmentReady();

    @Override
    public void onAttach(@NonNull Context context) {
        // super comes first, then injection, so the fields are set before onCreateView and
        // onFragmentReady; the cast requires a NeosApplication.
        super.onAttach(context);
        ((NeosApplication) context.getApplicationContext()).getComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayout(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first because subclasses read their bound views in onFragmentReady.
        unbinder = ButterKnife.bind(this, view);
        onFragmentReady();
    }

    @Override
    public void onDestroyView() {
        // clear() keeps both containers usable, so a later view of this fragment can add to them
        // again; work ends before unbind so no callback reaches a nulled view field.
        subscriptions.clear();
        compositeDisposable.clear();
        // The null check keeps unbind() from being reached twice, which would throw.
        if (unbinder != null) unbinder.unbind();
        unbinder = null;
        super.onDestroyView();
    }

    /** Shows the fragment in the hosting screen's container. */
    protected void showFragment(Fragment fragment, String tag, boolean addToBackStack) {
        ((BaseActivity) requireActivity()).replaceFragment(fragment, tag, addToBackStack);
    }

    protected ProgressHelper getProgressHelper() {
        // Created lazily for the activity at first use and reused afterwards; requireActivity()
        // throws if the fragment is not attached.
        if (progressHelper == null) progressHelper = new ProgressHelper(requireActivity());
        return progressHelper;
    }

    protected void sendAnalyticsDataEventContainsUserData(String eventName) {
        // Sends the user's id under the key "user", or null when no user is stored.
        User user = dataManager.getDataBaseManager().getCurrentUser();
        analyticsManager.sendEvent(eventName, "user", user != null ? user.getId() : null);
    }
}
