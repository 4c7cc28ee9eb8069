/*
 * Holds three ApiService calls for home members, each subscribed on the I/O scheduler and observed
 * on the main thread. Unlike the thing and home clients it has no DataManager, so callers receive
 * the fetched User or response body with nothing stored.
 */
package com.brimelio.homeinsurance.backend.requests.client;

import com.brimelio.homeinsurance.backend.requests.ApiService;
import com.brimelio.homeinsurance.backend.requests.SchedulersProvider;

import okhttp3.ResponseBody;
import rx.Observable;
import uk.co.elnero.android.core_data.backend.models.User;

/**
 * The backend calls on the people of the user's homes; results arrive on the main thread.
 */
public class PeopleApiClient {

    private final ApiService apiService;
    private final SchedulersProvider schedulersProvider;

    public PeopleApiClient(ApiService apiService, SchedulersProvider schedulersProvider) {
        this.apiService = apiService;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Fetches a single user by id; unlike ApiClient's getUser, the result is not mapped into a
     * view model.
     */
    public Observable<User> getUser(String userId) {
        return apiService.getUser(userId)
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .observeOn(schedulersProvider.provideObserverScheduler());
    }

    /**
     * Asks the backend to send the invitation for this member of the home again.
     */
    public Observable<ResponseBody> resendInvitation(String homeId, String userId) {
        return apiService.resendInvitation(homeId, userId)
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .observeOn(schedulersProvider.provideObserverScheduler());
    }

    /**
     * Removes the member from the given home; nothing held locally is updated here.
     */
    public Observable<ResponseBody> removeUser(String homeId, String userId) {
        return apiService.removeUser(homeId, userId)
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .observeOn(schedulersProvider.provideObserverScheduler());
    }
}
