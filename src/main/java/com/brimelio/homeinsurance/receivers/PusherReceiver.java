package com.brimelio.homeinsurance.receivers;

import android.net.Uri;

import com.brimelio.homeinsurance.NeosApplication;
import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.Channel;
import com.pusher.client.channel.PusherEvent;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

import uk.co.elnero.android.core_data.backend.models.home.Home;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_injection.modules.publisher.PublisherManager;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_injection.modules.servicesstate.ServicesStateManager;

/**
 * The realtime channel of the current home. A new incident log entry is passed on by incident id;
 * a changed thing is announced through the data container, and a change of the home or its
 * incidents reloads the user's data from the backend.
 */
public class PusherReceiver {

    private static final String APP_KEY = "home-app";

    private final DataManager dataManager;
    private final TokenRepository tokenRepository;
    private final ApiClient apiClient;
    private final PublisherManager publisherManager;

    private final PublishSubject<String> incidentLogEntrySubject = PublishSubject.create();
    /** Events arrive on the client's thread and are handled on the main thread. */
    private final PublishSubject<PusherEvent> events = PublishSubject.create();

    private Pusher pusher;
    private String channelName;

    public PusherReceiver(DataManager dataManager, TokenRepository tokenRepository, ApiClient apiClient,
                          ServicesStateManager servicesStateManager, PublisherManager publisherManager) {
        this.dataManager = dataManager;
        this.tokenRepository = tokenRepository;
        this.apiClient = apiClient;
        this.publisherManager = publisherManager;
        events.observeOn(AndroidSchedulers.mainThread()).subscribe(this::handle, Throwable::printStackTrace);
        // Offline there is nothing to listen to; back online the channel is joined again.
        servicesStateManager.getInternetErrorMessageStateChangeObservable().subscribe(offline -> {
            if (offline) disconnect();
            else connect();
        }, Throwable::printStackTrace);
    }

    /** Listens to the current home's channel while a user is signed in; does nothing otherwise. */
    public synchronized void connect() {
        Home home = dataManager.getDataBaseManager().getCurrentHome();
        if (!tokenRepository.isStoredToken() || home == null) return;
        String name = "home-" + home.getId();
        if (name.equals(channelName)) return;
        disconnect();
        Uri realtime = Uri.parse(((NeosApplication) publisherManager.getApplication()).getRealtimeUrl());
        boolean tls = "wss".equals(realtime.getScheme());
        int port = realtime.getPort() != -1 ? realtime.getPort() : tls ? 443 : 80;
        pusher = new Pusher(APP_KEY, new PusherOptions().setHost(realtime.getHost())
                .setWsPort(port).setWssPort(port).setUseTLS(tls));
        Channel channel = pusher.subscribe(name);
        for (String event : new String[]{"incident_log_entry", "incident_updated", "thing_updated", "home_updated"}) {
            channel.bind(event, events::onNext);
        }
        pusher.connect();
        channelName = name;
    }

    public synchronized void disconnect() {
        if (pusher != null) pusher.disconnect();
        pusher = null;
        channelName = null;
    }

    /** Emits the id of each incident that got a new log entry. */
    public Observable<String> getIncidentLogEntryObservable() {
        return incidentLogEntrySubject;
    }

    private void handle(PusherEvent event) {
        JsonObject data = JsonParser.parseString(event.getData()).getAsJsonObject();
        if (event.getEventName().equals("incident_log_entry")) {
            incidentLogEntrySubject.onNext(data.get("incident_id").getAsString());
            return;
        }
        Thing thing = event.getEventName().equals("thing_updated")
                ? dataManager.getDataContainer().getThingById(data.get("thing_id").getAsString()) : null;
        if (thing != null) {
            dataManager.getDataContainer().updateThing(thing);
        } else {
            // The load stores the new data and announces it through the data container.
            apiClient.getAllCacheData().take(1).subscribe(state -> { }, Throwable::printStackTrace);
        }
    }
}
