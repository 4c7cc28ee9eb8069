package com.brimelio.homeinsurance.backend.requests.client;

import com.brimelio.homeinsurance.backend.requests.ApiService;
import com.brimelio.homeinsurance.backend.requests.SchedulersProvider;
import com.brimelio.homeinsurance.data.DataManager;

import java.util.List;
import java.util.Map;

import rx.Observable;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_data.backend.models.thing.ThingState;

/**
 * The backend calls on things; results arrive on the main thread. A thing whose state was changed
 * here is stored and announced first.
 */
public class ThingApiClient {

    private final ApiService apiService;
    private final DataManager dataManager;
    private final SchedulersProvider schedulersProvider;

    public ThingApiClient(ApiService apiService, DataManager dataManager, SchedulersProvider schedulersProvider) {
        this.apiService = apiService;
        this.dataManager = dataManager;
        this.schedulersProvider = schedulersProvider;
    }

    public Observable<List<Thing>> getThings(String homeId) {
        return on(apiService.getThings(homeId));
    }

    public Observable<ThingState> getThingState(String homeId, String thingId) {
        return on(apiService.getThingState(homeId, thingId));
    }

    /** Sets attributes of the thing, e.g. "armed" of the home alarm; emits the thing's new state. */
    public Observable<ThingState> updateThingState(String homeId, String thingId, Map<String, String> attributes) {
        return on(apiService.updateThingState(homeId, thingId, attributes)).doOnNext(state -> {
            Thing thing = dataManager.getDataContainer().getThingById(thingId);
            if (thing == null) return;
            thing.setThingState(state);
            dataManager.getDataContainer().updateThing(thing);
        });
    }

    private <T> Observable<T> on(Observable<T> call) {
        return call.subscribeOn(schedulersProvider.provideSubscriberScheduler()).observeOn(schedulersProvider.provideObserverScheduler());
    }
}
