/*
 * Declares the backend's REST endpoints as Retrofit methods, each returning an RxJava 1
 * Observable. Paths are relative to the base URL the Retrofit instance is built with, and each
 * {name} segment is filled from the @Path argument of that name. Methods that return
 * Response<ResponseBody> let the caller read the HTTP status and raw body itself, while the others
 * emit only the converted body. download takes a full URL and streams the body instead of
 * buffering it.
 */
package com.brimelio.homeinsurance.backend.requests;

import com.brimelio.homeinsurance.models.ScheduledArmingConfigurationModel;
import com.brimelio.homeinsurance.models.SubscriptionsList;
import com.brimelio.homeinsurance.viewmodels.IncidentLogItemViewModel;
import com.brimelio.homeinsurance.viewmodels.insurance.InsuranceViewModel;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import rx.Observable;
import uk.co.elnero.android.core_data.backend.models.Incident;
import uk.co.elnero.android.core_data.backend.models.IncidentResponse;
import uk.co.elnero.android.core_data.backend.models.MotionStateModel;
import uk.co.elnero.android.core_data.backend.models.User;
import uk.co.elnero.android.core_data.backend.models.activity_feed.Event;
import uk.co.elnero.android.core_data.backend.models.camera.CameraRegistrationData;
import uk.co.elnero.android.core_data.backend.models.camera.ClipModel;
import uk.co.elnero.android.core_data.backend.models.goe_fence.GeoFence;
import uk.co.elnero.android.core_data.backend.models.home.Home;
import uk.co.elnero.android.core_data.backend.models.insurance.policy.InsuranceProviders;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_data.backend.models.thing.ThingState;

/**
 * The backend's customer app API for the app's RxJava callers.
 */
public interface ApiService {

    /**
     * This path has no api/customer_app prefix, unlike every other path here, and the status data
     * comes back untyped as a Gson JsonObject.
     */
    @GET("statuspage")
    Observable<JsonObject> getStatusPage();

    /**
     * Uses the fixed segment "me"; the overload below fetches any user by ID into the same User
     * model.
     */
    @GET("api/customer_app/users/me")
    Observable<User> getUser();

    /**
     * Same model as getUser(), for the user whose ID fills the path.
     */
    @GET("api/customer_app/users/{userId}")
    Observable<User> getUser(@Path("userId") String userId);

    /** Sends the home's invitation to one of its users again. */
    @POST("api/customer_app/homes/{homeId}/users/{userId}/invitation")
    Observable<ResponseBody> resendInvitation(@Path("homeId") String homeId, @Path("userId") String userId);

    /** Takes the user's access to the home away. */
    @DELETE("api/customer_app/homes/{homeId}/users/{userId}")
    Observable<ResponseBody> removeUser(@Path("homeId") String homeId, @Path("userId") String userId);

    /**
     * Takes no parameters and returns the homes as a list.
     */
    @GET("api/customer_app/homes")
    Observable<List<Home>> getHomes();

    /** Changes some of the home's settings, e.g. {"occupied": true}. */
    @PATCH("api/customer_app/homes/{homeId}")
    Observable<Home> updateHome(@Path("homeId") String homeId, @Body Map<String, Object> changes);

    /**
     * Not scoped to a home; the geo-fences come back as one list.
     */
    @GET("api/customer_app/geo_fences")
    Observable<List<GeoFence>> getGeoFences();

    /**
     * Not scoped to a home; each IncidentResponse is one of the responses offered for incidents.
     */
    @GET("api/customer_app/incident_responses")
    Observable<List<IncidentResponse>> getIncidentResponses();

    /**
     * All things of the given home.
     */
    @GET("api/customer_app/homes/{homeId}/things")
    Observable<List<Thing>> getThings(@Path("homeId") String homeId);

    /**
     * Same path as updateThingState: GET reads the state, PUT below writes attributes to it.
     */
    @GET("api/customer_app/homes/{homeId}/things/{thingId}/state")
    Observable<ThingState> getThingState(@Path("homeId") String homeId, @Path("thingId") String thingId);

    /** Sets attributes of the thing, e.g. {"armed": "true"}; the new state comes back. */
    @PUT("api/customer_app/homes/{homeId}/things/{thingId}/state")
    Observable<ThingState> updateThingState(@Path("homeId") String homeId, @Path("thingId") String thingId,
                                            @Body Map<String, String> attributes);

    /** {"url": the camera's newest snapshot} */
    @GET("api/customer_app/homes/{homeId}/things/{thingId}/latest_thumbnail")
    Observable<JsonObject> getLatestThumbnail(@Path("homeId") String homeId, @Path("thingId") String thingId);

    /**
     * Registration data for one camera of the home, found by its camera ID.
     */
    @GET("api/customer_app/homes/{homeId}/cameras/{cameraId}")
    Observable<CameraRegistrationData> getCameraMetadata(@Path("homeId") String homeId, @Path("cameraId") String cameraId);

    /**
     * Motion zones are read into the ThingState model, while putMotionZones sends them as a map of
     * MotionStateModel.
     */
    @GET("api/customer_app/homes/{homeId}/cameras/{cameraId}/motion_zone")
    Observable<ThingState> getMotionZone(@Path("homeId") String homeId, @Path("cameraId") String cameraId);

    /**
     * Returns the raw Response, so a non-2xx status is emitted for the caller to check rather than
     * raised as an Observable error.
     */
    @PUT("api/customer_app/homes/{homeId}/cameras/{cameraId}/motion_zone")
    Observable<Response<ResponseBody>> putMotionZones(@Path("homeId") String homeId, @Path("cameraId") String cameraId,
                                                      @Body Map<String, MotionStateModel> body);

    /** {"mac_address", "timezone"} */
    @PUT("api/customer_app/cameras/timezone")
    Observable<Response<ResponseBody>> setTimezone(@Body Map<String, String> body);

    /** The camera's clips, newest first, one page of them. */
    @GET("api/customer_app/homes/{homeId}/cameras/{cameraId}/clips")
    Observable<List<ClipModel>> getClips(@Path("homeId") String homeId, @Path("cameraId") String cameraId, @Query("page") int page);

    /**
     * Active incidents; archived ones come from the path below in the same list type.
     */
    @GET("api/customer_app/homes/{homeId}/incidents")
    Observable<List<Incident>> getActiveIncidents(@Path("homeId") String homeId);

    /**
     * Archived incidents, in the same list type as getActiveIncidents.
     */
    @GET("api/customer_app/homes/{homeId}/incidents/archived")
    Observable<List<Incident>> getArchivedIncidents(@Path("homeId") String homeId);

    /** {"action": the chosen incident response's action} */
    @PUT("api/customer_app/homes/{homeId}/incidents/{incidentId}")
    Observable<Void> updateIncidentState(@Path("homeId") String homeId, @Path("incidentId") String incidentId,
                                         @Body Map<String, String> body);

    /**
     * Log entries are converted straight into IncidentLogItemViewModel, the type
     * IncidentLogAdapter shows.
     */
    @GET("api/customer_app/homes/{homeId}/incidents/{incidentId}/log")
    Observable<List<IncidentLogItemViewModel>> getIncidentLog(@Path("homeId") String homeId, @Path("incidentId") String incidentId);

    /**
     * The home's events as one list.
     */
    @GET("api/customer_app/homes/{homeId}/events")
    Observable<List<Event>> getEvents(@Path("homeId") String homeId);

    /**
     * The home's scheduled arming configurations, one model per list element.
     */
    @GET("api/customer_app/homes/{homeId}/scheduled_arming")
    Observable<List<ScheduledArmingConfigurationModel>> getScheduledArmingConfiguration(@Path("homeId") String homeId);

    /**
     * Comes back as a SubscriptionsList wrapper rather than a bare list.
     */
    @GET("api/customer_app/homes/{homeId}/subscriptions")
    Observable<SubscriptionsList> getSubscriptions(@Path("homeId") String homeId);

    /** {"receipt", "price", "currency"}: a store purchase to verify and record for the home. */
    @POST("api/customer_app/homes/{homeId}/subscriptions")
    Observable<Response<ResponseBody>> putSubscription(@Path("homeId") String homeId, @Body Map<String, String> body);

    /**
     * Policies are converted straight into InsuranceViewModel, the type InsuranceAdapter lists.
     */
    @GET("api/customer_app/homes/{homeId}/insurances")
    Observable<List<InsuranceViewModel>> getInsurances(@Path("homeId") String homeId);

    /**
     * Not scoped to a home; its element type is the one InsuranceProvidersAdapter shows.
     */
    @GET("api/customer_app/insurance_providers")
    Observable<List<InsuranceProviders>> getInsuranceProviders();

    /** {"provider_id" (none for an insurer typed in), "provider_name"}; the stored policy comes back. */
    @PUT("api/customer_app/homes/{homeId}/insurances/{insuranceId}")
    Observable<InsuranceViewModel> updateInsurance(@Path("homeId") String homeId, @Path("insuranceId") String insuranceId,
                                                   @Body Map<String, String> body);

    /**
     * The attachment ID and the insurance ID both fill the path; a raw Response lets the caller
     * check the status.
     */
    @DELETE("api/customer_app/homes/{homeId}/insurances/{insuranceId}/attachments/{attachmentId}")
    Observable<Response<ResponseBody>> deleteInsuranceAttachment(@Path("homeId") String homeId, @Path("insuranceId") String insuranceId,
                                                                 @Path("attachmentId") String attachmentId);

    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);
}
