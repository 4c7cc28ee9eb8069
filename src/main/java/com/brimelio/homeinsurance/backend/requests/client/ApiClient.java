/*
 * Wraps the app's ApiService calls. Most methods pass through `on`, which subscribes on the I/O
 * scheduler and observes on the main thread; some also write what they fetch into DataManager. The
 * two batch loaders zip requests that run in parallel into a Runnable. `store` runs that Runnable
 * on the main thread, so the shared DataContainer is written there. A request wrapped by
 * `optional` records its name in an APIMultiRequestState instead of failing the batch. Calls that
 * return a raw Response go through `successful`, which turns an HTTP error status into an error.
 */
package com.brimelio.homeinsurance.backend.requests.client;

import android.app.Application;

import com.brimelio.homeinsurance.backend.requests.ApiService;
import com.brimelio.homeinsurance.backend.requests.SchedulersProvider;
import com.brimelio.homeinsurance.data.DataContainer;
import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.helpers.CameraDataHelper;
import com.brimelio.homeinsurance.interfaces.insurance.PdfDataListener;
import com.brimelio.homeinsurance.models.ScheduledArmingConfigurationModel;
import com.brimelio.homeinsurance.models.SubscriptionsList;
import com.brimelio.homeinsurance.viewmodels.IncidentsLogSectionsViewModel;
import com.brimelio.homeinsurance.viewmodels.LoginWithHomeViewModel;
import com.brimelio.homeinsurance.viewmodels.insurance.InsuranceViewModel;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Response;
import rx.Observable;
import uk.co.elnero.android.core_data.backend.APIMultiRequestState;
import uk.co.elnero.android.core_data.backend.models.Incident;
import uk.co.elnero.android.core_data.backend.models.MotionStateModel;
import uk.co.elnero.android.core_data.backend.models.activity_feed.Event;
import uk.co.elnero.android.core_data.backend.models.camera.CameraRegistrationData;
import uk.co.elnero.android.core_data.backend.models.camera.ClipModel;
import uk.co.elnero.android.core_data.backend.models.insurance.policy.InsuranceProviders;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_data.backend.models.thing.ThingState;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_tenant.TenantManager;

/**
 * The app's backend client. Calls run on I/O threads and deliver on the main thread; what they
 * load into the app's data is stored there before it is emitted.
 */
public class ApiClient {

    private final Application application;
    private final ApiService apiService;
    private final DataManager dataManager;
    private final SchedulersProvider schedulersProvider;
    private final ThingApiClient thingApiClient;
    private final HomeApiClient homeApiClient;
    private final PeopleApiClient peopleApiClient;

    public ApiClient(Application application, ApiService apiService, DataManager dataManager, TokenRepository tokenRepository,
                     SchedulersProvider schedulersProvider, TenantManager tenantManager) {
        this.application = application;
        this.apiService = apiService;
        this.dataManager = dataManager;
        this.schedulersProvider = schedulersProvider;
        // The three sub-clients are built once here and share this client's ApiService and
        // SchedulersProvider; PeopleApiClient gets no DataManager, so nothing it fetches is
        // stored.
        this.thingApiClient = new ThingApiClient(apiService, dataManager, schedulersProvider);
        this.homeApiClient = new HomeApiClient(apiService, dataManager, schedulersProvider);
        this.peopleApiClient = new PeopleApiClient(apiService, schedulersProvider);
    }

    public SchedulersProvider getSchedulersProvider() {
        return schedulersProvider;
    }

    public ThingApiClient getThingApiClient() {
        return thingApiClient;
    }

    public HomeApiClient getHomeApiClient() {
        return homeApiClient;
    }

    public PeopleApiClient getPeopleApiClient() {
        return peopleApiClient;
    }

    /**
     * Loads the user and their homes (both must succeed), then the current home's things, active
     * incidents and subscriptions and the incident responses; which of these failed is in the state.
     */
    public Observable<APIMultiRequestState> getAllCacheData() {
        // defer builds a fresh APIMultiRequestState for each subscription, so failed names from
        // one run never carry into the next.
        return Observable.defer(() -> {
            APIMultiRequestState state = new APIMultiRequestState();
            DataContainer container = dataManager.getDataContainer();
            // zip emits only once all three sources have emitted; user and homes are not wrapped
            // by optional, so if either fails the whole observable fails and nothing is stored.
            return store(Observable.zip(apiService.getUser(), apiService.getHomes(), optional(apiService.getGeoFences(), "geo_fences", state),
                    (user, homes, geoFences) -> (Runnable) () -> {
                dataManager.setCurrentUser(user);
                if (geoFences != null) dataManager.getGeoFenceData().setGeoFences(geoFences);
                container.setHomes(homes);
            })).observeOn(schedulersProvider.provideSubscriberScheduler()).flatMap(stored -> {
                String homeId = container.getHomeId();
                // With no current home the id is "", the second batch is skipped, and this state
                // is emitted from the I/O thread; the other branch emits on the main thread, after
                // storing.
                if (homeId.isEmpty()) return Observable.just(state);
                // All four requests are optional, so zip still emits when some fail. For example,
                // if subscriptions fails, the state holds "subscriptions", saveSubscriptions is
                // skipped, the other three are stored, and the state is emitted.
                return store(Observable.zip(
                        optional(apiService.getThings(homeId), "things", state),
                        optional(apiService.getActiveIncidents(homeId), "incidents", state),
                        optional(apiService.getSubscriptions(homeId), "subscriptions", state),
                        optional(apiService.getIncidentResponses(), "incident_responses", state),
                        (things, incidents, subscriptionsList, responses) -> (Runnable) () -> {
                            // Each part is stored only when its request succeeded; a null means
                            // the failure is already recorded in the state.
                            if (responses != null) dataManager.getDataBaseManager().saveIncidentResponses(responses);
                            if (subscriptionsList != null) saveSubscriptions(subscriptionsList);
                            if (things != null) container.setThings(homeId, things);
                            if (incidents != null) container.setActiveIncidents(incidents);
                        })).map(done -> state);
            });
        }).subscribeOn(schedulersProvider.provideSubscriberScheduler());
    }

    /** Reloads the homes and the geofences of the user's homes. */
    public Observable<APIMultiRequestState> getHomesWithGeoFences() {
        // defer gives each subscription its own state, as in getAllCacheData.
        return Observable.defer(() -> {
            APIMultiRequestState state = new APIMultiRequestState();
            // Homes are required and geofences optional: a homes failure fails the call, while a
            // geofence failure leaves the geofence data unchanged and is named "geo_fences" in the
            // state.
            return store(Observable.zip(apiService.getHomes(), optional(apiService.getGeoFences(), "geo_fences", state),
                    (homes, geoFences) -> (Runnable) () -> {
                        dataManager.getDataContainer().setHomes(homes);
                        if (geoFences != null) dataManager.getGeoFenceData().setGeoFences(geoFences);
                    })).map(done -> state);
        }).subscribeOn(schedulersProvider.provideSubscriberScheduler());
    }

    public Observable<LoginWithHomeViewModel> getUser() {
        // The user is only wrapped in a view model here; unlike getAllCacheData, nothing is
        // stored.
        return on(apiService.getUser().map(LoginWithHomeViewModel::new));
    }

    public Observable<JsonObject> getStatusPage() {
        return on(apiService.getStatusPage());
    }

    public Observable<List<Incident>> getArchivedIncidents(String homeId) {
        return on(apiService.getArchivedIncidents(homeId));
    }

    /** Sends the chosen response; the home's active incidents are then loaded again. */
    public Observable<Void> updateIncidentState(String homeId, String incidentId, String action) {
        Map<String, String> body = new HashMap<>();
        body.put("action", action);
        // The reload in doOnNext is a separate subscription that the caller's stream does not wait
        // for; its result replaces the stored active incidents, and a failure is only printed.
        return on(apiService.updateIncidentState(homeId, incidentId, body))
                .doOnNext(done -> on(apiService.getActiveIncidents(homeId))
                        .subscribe(incidents -> dataManager.getDataContainer().setActiveIncidents(incidents), Throwable::printStackTrace));
    }

    public Observable<IncidentsLogSectionsViewModel> getIncidentsLog(String incidentId, String homeId) {
        return on(apiService.getIncidentLog(homeId, incidentId).map(IncidentsLogSectionsViewModel::new));
    }

    public Observable<List<Event>> getEvents(String homeId) {
        return on(apiService.getEvents(homeId));
    }

    public Observable<ThingState> getThingsState(String homeId, String thingId) {
        return thingApiClient.getThingState(homeId, thingId);
    }

    /** The camera with its snapshot URL set to the newest snapshot. */
    public Observable<Thing> getLatestThumbnail(Thing camera) {
        // The camera passed in is changed in place and emitted; without a thing state or a "url"
        // key it is emitted unchanged.
        return on(apiService.getLatestThumbnail(camera.getHomeId(), camera.getId()).map(json -> {
            if (camera.getThingState() != null && json.has("url")) CameraDataHelper.updateCameraThumbnail(camera, json.get("url").getAsString());
            return camera;
        }));
    }

    public Observable<CameraRegistrationData> getCameraMetadata(String homeId, String cameraId) {
        return on(apiService.getCameraMetadata(homeId, cameraId));
    }

    public Observable<ThingState> getMotionZone(String homeId, String cameraId) {
        return on(apiService.getMotionZone(homeId, cameraId));
    }

    public Observable<Response<ResponseBody>> putMotionZones(String homeId, String cameraId, HashMap<String, MotionStateModel> body) {
        // Goes through successful, so a non-2xx status reaches the subscriber as an IOException
        // rather than as a Response.
        return successful(apiService.putMotionZones(homeId, cameraId, body));
    }

    public Observable<Response<ResponseBody>> setTimezone(HashMap<String, String> body) {
        return successful(apiService.setTimezone(body));
    }

    public Observable<List<ClipModel>> getClips(String homeId, String cameraId, int page) {
        return on(apiService.getClips(homeId, cameraId, page));
    }

    public Observable<List<ScheduledArmingConfigurationModel>> getScheduledArmingConfiguration(String homeId) {
        return on(apiService.getScheduledArmingConfiguration(homeId));
    }

    /** The current home's subscriptions; the active ones are stored. */
    public Observable<SubscriptionsList> getSubscriptionInformation() {
        // The home id is read when this method is called, not when subscribed; saveSubscriptions
        // runs on the main thread, after observeOn.
        return on(apiService.getSubscriptions(dataManager.getDataContainer().getHomeId())).doOnNext(this::saveSubscriptions);
    }

    /** Hands a store purchase to the backend; a refusal arrives as an error with the backend's answer. */
    public Observable<Response<ResponseBody>> putSubscription(String homeId, String receipt, String price, String currency) {
        Map<String, String> body = new HashMap<>();
        body.put("receipt", receipt);
        body.put("price", price);
        body.put("currency", currency);
        return successful(apiService.putSubscription(homeId, body));
    }

    public Observable<List<InsuranceViewModel>> getInsurances() {
        // The current home id is taken at call time, as in the other insurance calls below.
        return on(apiService.getInsurances(dataManager.getDataContainer().getHomeId()));
    }

    public Observable<List<InsuranceProviders>> getInsuranceProviders() {
        return on(apiService.getInsuranceProviders());
    }

    /** Stores the policy's insurer. */
    public Observable<InsuranceViewModel> updateInsurance(InsuranceViewModel insurance) {
        Map<String, String> body = new HashMap<>();
        // Only the provider id and name are sent; no other field of the view model reaches the
        // backend.
        body.put("provider_id", insurance.getProviderId());
        body.put("provider_name", insurance.getProviderName());
        return on(apiService.updateInsurance(dataManager.getDataContainer().getHomeId(), insurance.getId(), body));
    }

    public Observable<Response<ResponseBody>> deleteInsuranceAttachment(String insuranceId, String attachmentId) {
        return successful(apiService.deleteInsuranceAttachment(dataManager.getDataContainer().getHomeId(), insuranceId, attachmentId));
    }

    /** Downloads a PDF into the app's cache; the listener hears on the main thread. */
    public void getPdfFile(String url, PdfDataListener listener) {
        // The map runs before on's observeOn, so the file is written on the I/O thread, and only
        // the finished File reaches the main thread.
        on(apiService.download(url).map(body -> {
            // The name depends only on the URL's hash, so downloading the same URL again
            // overwrites the same file; a hash of -42 gives "policy_42.pdf".
            File file = new File(application.getCacheDir(), "policy_" + Math.abs(url.hashCode()) + ".pdf");
            // try-with-resources closes both streams even when the copy fails part way.
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read reports the end of the stream with -1.
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            } catch (IOException e) {
                // The checked exception is rethrown unchecked so it can leave the lambda; Rx
                // delivers it as an error, and the listener's onFail is called.
                throw new IllegalStateException(e);
            }
            return file;
        })).subscribe(listener::onFileReady, error -> listener.onFail());
    }

    /** Keeps the end date of each subscription that is active. */
    private void saveSubscriptions(SubscriptionsList list) {
        // Keyed by subscription name, so a later active subscription with the same name replaces
        // an earlier one.
        Map<String, String> endDates = new HashMap<>();
        for (SubscriptionsList.Subscription subscription : list.getSubscriptions()) {
            // The literal is compared first, so a null status is skipped without an exception;
            // subscriptions with no expiry date are left out.
            if ("active".equals(subscription.getStatus()) && subscription.getExpiresAt() != null) {
                endDates.put(subscription.getName(), subscription.getExpiresAt());
            }
        }
        // Saved even when the map is empty, that is, when no subscription is active.
        dataManager.getDataBaseManager().saveSubscriptionEndDates(endDates);
    }

    /**
     * Subscribes on the I/O scheduler and delivers on the main thread; steps chained after this
     * call also run on the main thread.
     */
    private <T> Observable<T> on(Observable<T> call) {
        return call.subscribeOn(schedulersProvider.provideSubscriberScheduler()).observeOn(schedulersProvider.provideObserverScheduler());
    }

    /** Runs what a loaded batch stores on the main thread. */
    private Observable<Runnable> store(Observable<Runnable> loaded) {
        // The Runnable runs in doOnNext after observeOn, so every write it holds happens on the
        // main thread before downstream operators see the emission.
        return loaded.observeOn(schedulersProvider.provideObserverScheduler()).doOnNext(Runnable::run);
    }

    /** A request whose failure is only recorded: it then gives null. */
    private static <T> Observable<T> optional(Observable<T> call, String name, APIMultiRequestState state) {
        // Turns a failure into a recorded name and a null value, so a zip that includes this
        // request still emits; consumers must check for null.
        return call.onErrorReturn(error -> {
            state.addFailedRequest(name);
            return null;
        });
    }

    /** An HTTP error answer becomes an error whose message is the status and the answer's body. */
    private <T> Observable<Response<T>> successful(Observable<Response<T>> call) {
        return on(call.flatMap(response -> {
            if (response.isSuccessful()) return Observable.just(response);
            // The error text stays "" when there is no error body or it cannot be read.
            String text = "";
            try {
                if (response.errorBody() != null) text = response.errorBody().string();
            } catch (IOException ignored) {
            }
            // A status of 409 with body text B yields an IOException whose message is "409 B".
            return Observable.error(new IOException(response.code() + " " + text));
        }));
    }
}
