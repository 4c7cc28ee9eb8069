/*
 * Handles incoming push messages after onCreate has injected the dependencies. Each message is
 * dropped unless a token is stored, handed to the Intercom client if that client recognises the
 * payload, and otherwise wrapped in a NotificationsManager. When that manager reports valid data,
 * a system notification is shown that opens OnboardingActivity. Geofence-category messages also
 * trigger a reload of homes with geofences, and the first result marks the stored geofence state
 * as updated through the DataManager.
 */
package com.brimelio.homeinsurance.services;

import android.annotation.SuppressLint;
import android.os.Build;

import com.brimelio.homeinsurance.NeosApplication;
import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.managers.notifications.NotificationsManager;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.intercom.android.sdk.push.IntercomPushClient;

import java.util.Map;

import javax.inject.Inject;

import rx.Subscriber;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_data.backend.APIMultiRequestState;
import uk.co.elnero.android.core_data.backend.models.NotificationCategory;
import uk.co.elnero.android.core_data.helpers.NotificationHelper;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.feature_geofence.geofence.GeolocationService;
import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity;

/**
 * The service does not override token refresh handling, and this annotation silences the lint
 * check for that.
 */
@SuppressLint("MissingFirebaseInstanceTokenRefresh")
public class FirebaseNotificationService extends FirebaseMessagingService {

    /**
     * These three fields are filled by the application component in onCreate and stay null until
     * then.
     */
    @Inject
    protected DataManager dataManager;
    @Inject
    protected ApiClient apiClient;
    @Inject
    protected TokenRepository tokenRepository;

    /**
     * One push client is created per service instance and reused for every message.
     */
    private final IntercomPushClient intercomPushClient = new IntercomPushClient();

    @Override
    public void onCreate() {
        super.onCreate();
        ((NeosApplication) getApplication()).getComponent().inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Without a stored token every message is dropped, Intercom pushes included.
        if (!tokenRepository.isStoredToken()) return;

        final Map<String, String> data = remoteMessage.getData();
        if (intercomPushClient.isIntercomPush(data)) {
            intercomPushClient.handlePush(getApplication(), data);
        } else {
            String message;
            String title;
            // A notification payload takes precedence. Data-only messages read the body from the
            // "default" key and the title from "title", and either value is null when its key is
            // absent.
            if (remoteMessage.getNotification() != null) {
                message = remoteMessage.getNotification().getBody();
                title = remoteMessage.getNotification().getTitle();
            } else {
                message = data.get("default");
                title = data.get("title");
            }

            NotificationsManager notificationsManager = new NotificationsManager(this, title, message, data);

            if (notificationsManager.isDataValid()) {
                // The small icon depends on the API level: Lollipop (21) and above use
                // notification_icon2, and older devices use the launcher mipmap.
                NotificationHelper.showNotification(this, notificationsManager.getData(), R.color.primary, Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.drawable.notification_icon2 : R.mipmap.ic_launcher, OnboardingActivity.class);
            }

            //Get Data for GeoFences
            if (notificationsManager.getIncidentCategory() == NotificationCategory.GEO_FENCE) {
                // The refresh runs whether or not isDataValid passed, so an invalid geofence
                // message still reloads the data.
                getNewGeoFenceData();
            }
        }

    }

    private void getNewGeoFenceData() {

        apiClient.getHomesWithGeoFences().subscribe(new Subscriber<APIMultiRequestState>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                unsubscribe();
            }

            @Override
            public void onNext(APIMultiRequestState apiMultiRequestState) {
                // Unsubscribing on the first emission means only one state is handled. Errors end
                // the request silently, leaving the geofence state untouched.
                unsubscribe();
                dataManager.getGeoFenceData().updateGeoFenceState(GeolocationService.ACTION_UPDATED);
            }
        });

    }

}
