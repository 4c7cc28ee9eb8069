package com.brimelio.homeinsurance.backend.requests.client;

import com.brimelio.homeinsurance.backend.requests.ApiService;
import com.brimelio.homeinsurance.backend.requests.SchedulersProvider;
import com.brimelio.homeinsurance.data.DataManager;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import uk.co.elnero.android.core_data.backend.models.home.Home;

/**
 * The backend calls on homes. A changed home is stored and announced before it is emitted on the
 * main thread.
 */
public class HomeApiClient {

    private final ApiService apiService;
    private final DataManager dataManager;
    private final SchedulersProvider schedulersProvider;

    public HomeApiClient(ApiService apiService, DataManager dataManager, SchedulersProvider schedulersProvider) {
        this.apiService = apiService;
        this.dataManager = dataManager;
        this.schedulersProvider = schedulersProvider;
    }

    /** Marks the home occupied (someone is in) or not; the occupied home is disarmed. */
    public Observable<Home> updateOccupied(String homeId, boolean occupied) {
        Map<String, Object> changes = new HashMap<>();
        changes.put("occupied", occupied);
        return updateHome(homeId, changes);
    }

    public Observable<Home> updateHome(String homeId, Map<String, Object> changes) {
        return apiService.updateHome(homeId, changes)
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .observeOn(schedulersProvider.provideObserverScheduler())
                .doOnNext(home -> dataManager.getDataContainer().updateHome(home));
    }
}
