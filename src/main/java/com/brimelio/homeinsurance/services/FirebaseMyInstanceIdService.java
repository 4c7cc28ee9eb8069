/*
 * Keeps, in preferences, the push token and the token-and-user pair the backend last accepted.
 * onNewToken stores the new token, clears the pair and sends straight away when an auth token is
 * stored. The static sendTokenIfNeeded returns early if there is no token, no current user, or the
 * pair already matches. Otherwise it posts the token with the platform name.
 */
package com.brimelio.homeinsurance.services;

import android.content.Context;

import com.brimelio.homeinsurance.NeosApplication;
import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.HashMap;

import javax.inject.Inject;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import retrofit2.Response;

import rx.Observable;
import rx.schedulers.Schedulers;

import uk.co.elnero.android.core_data.backend.models.User;
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;
import uk.co.elnero.android.core_injection.helper.CoreInjectHelper;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;

/**
 * Keeps the device's push token and registers it at the backend for the signed-in user, once for
 * each token and user.
 */
public class FirebaseMyInstanceIdService extends FirebaseMessagingService {

    private static final String PUSH_TOKEN = "push.token";
    private static final String PUSH_TOKEN_SENT_FOR = "push.token.sent.for";

    @Inject
    protected ApiClient apiClient;
    @Inject
    protected DataManager dataManager;
    @Inject
    protected TokenRepository tokenRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        ((NeosApplication) getApplication()).getComponent().inject(this);
    }

    @Override
    public void onNewToken(String token) {
        PrefsHelper prefs = new PrefsHelper(this);
        prefs.setString(PUSH_TOKEN, token);
        // Clearing the marker forces a send for the new token even if the same user was registered
        // with the old one.
        prefs.setString(PUSH_TOKEN_SENT_FOR, "");
        if (tokenRepository.isStoredToken()) sendTokenIfNeeded(this, dataManager);
    }

    public static void sendTokenIfNeeded(Context context, DataManager dataManager) {
        PrefsHelper prefs = new PrefsHelper(context);
        String token = prefs.getString(PUSH_TOKEN, "");
        User user = dataManager.getDataBaseManager().getCurrentUser();
        if (token.isEmpty() || user == null) return;
        // For token abc and user 42 the marker is abc/42; a new token or a different user changes
        // it and triggers a send.
        String sentFor = token + "/" + user.getId();
        if (sentFor.equals(prefs.getString(PUSH_TOKEN_SENT_FOR, ""))) return;
        HashMap<String, String> body = new HashMap<>();
        body.put("token", token);
        body.put("platform", "android");
        // runBlocking waits on the IO dispatcher, and subscribeOn puts that wait on an Rx IO
        // thread rather than the caller's.
        Observable.fromCallable(() -> (Response<?>) BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) ->
                        CoreInjectHelper.provideCoreComponent(context).contentInterface().postPushToken(body, continuation)))
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    // Only a successful response records the marker, so after a failure the next
                    // call for the same pair tries again.
                    if (response != null && response.isSuccessful()) prefs.setString(PUSH_TOKEN_SENT_FOR, sentFor);
                }, Throwable::printStackTrace);
    }
}
