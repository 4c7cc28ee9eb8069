/*
 * Declares Retrofit suspend calls relative to the client's base URL; each returns a nullable raw
 * Response, so callers check its status before using the body. Shop calls chain on ids from
 * earlier answers: updateCartItem returns a CartResponse whose id goes back as cart_id,
 * createOrder turns that cart into an OrderResponse, and its orderId then drives
 * updateDeliveryAddress and createPayment. Some paths serve two typed calls: things are read as
 * Thing or HomeThing and posted by registerDevice or addThing, and a home is patched with either
 * body model. Form-encoded calls send fields; the others send Gson JSON bodies.
 */
package uk.co.elnero.android.core_data.repository

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import uk.co.elnero.android.core_data.backend.models.HomeRoom
import uk.co.elnero.android.core_data.backend.models.HomeThing
import uk.co.elnero.android.core_data.backend.models.IncidentResponse
import uk.co.elnero.android.core_data.backend.models.RetailAppHomeModel
import uk.co.elnero.android.core_data.backend.models.User
import uk.co.elnero.android.core_data.backend.models.NeosDevice
import uk.co.elnero.android.core_data.backend.models.analytics.AnalyticsEventData
import uk.co.elnero.android.core_data.backend.models.goe_fence.GeoFence
import uk.co.elnero.android.core_data.backend.models.goe_fence.GeoFenceUpdateData
import uk.co.elnero.android.core_data.backend.models.home.Home
import uk.co.elnero.android.core_data.backend.models.home.TechSupportAccessHomeModel
import uk.co.elnero.android.core_data.backend.models.inapp_shop.CartResponse
import uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopProduct
import uk.co.elnero.android.core_data.backend.models.inapp_shop.card.Card
import uk.co.elnero.android.core_data.backend.models.inapp_shop.order.OrderResponse
import uk.co.elnero.android.core_data.backend.models.subscription.VideoPackSubscription
import uk.co.elnero.android.core_data.backend.models.thing.Thing

/**
 * The backend's customer app API for coroutine callers. Calls go through the authenticated client.
 */
interface NeosApiClientInterface {

    /**
     * Gson sends the map as a JSON object keyed by its entries' keys, so one entry wraps the event
     * under that key; homeId fills the path segment, and with Response<Unit> success shows only in
     * the status code.
     */
    @POST("api/customer_app/homes/{homeId}/analytics_events")
    suspend fun postAnalyticsEvent(
        @Path("homeId") homeId: String,
        @Body event: HashMap<String, AnalyticsEventData>
    ): Response<Unit>?

    @GET("api/customer_app/incident_responses")
    suspend fun getIncidentResponses(): Response<List<IncidentResponse>>?

    /** items is a JSON array of {plan_id, quantity}; a null cart id starts a new cart. */
    @FormUrlEncoded
    @PUT("api/customer_app/inapp_shop/cart")
    suspend fun updateCartItem(
        @Field("items") items: String,
        @Field("cart_id") cartId: String?,
        @Field("tag") tag: String
    ): Response<CartResponse>?

    @GET("api/customer_app/inapp_shop/carts/{cartId}")
    suspend fun getCart(@Path("cartId") cartId: String): Response<CartResponse>?

    @GET("api/customer_app/inapp_shop/products")
    suspend fun getProducts(): Response<List<ShopProduct>>?

    @GET("api/customer_app/inapp_shop/packages")
    suspend fun getPackages(): Response<List<ShopProduct>>?

    @FormUrlEncoded
    @POST("api/customer_app/inapp_shop/cards")
    suspend fun addCard(@Field("payment_method") paymentMethod: String): Response<ResponseBody>?

    @FormUrlEncoded
    @POST("api/customer_app/inapp_shop/orders/{orderId}/payments")
    suspend fun createPayment(
        @Path("orderId") orderId: String,
        @Field("payment_method") paymentMethod: String
    ): Response<OrderResponse>?

    @FormUrlEncoded
    @PUT("api/customer_app/inapp_shop/orders/{orderId}/delivery_address")
    suspend fun updateDeliveryAddress(
        @Path("orderId") orderId: String?,
        @Field("line1") firstLine: String?,
        @Field("line2") secondLine: String?,
        @Field("line3") thirdLine: String?,
        @Field("line4") fourthLine: String?,
        @Field("line5") fifthLine: String?,
        @Field("line6") sixthLine: String?
    ): Response<OrderResponse>?

    @GET("api/customer_app/inapp_shop/orders")
    suspend fun getOrders(): Response<List<OrderResponse>>?

    /** The home's extended video pack subscription; 404 when it has none. */
    @GET("api/customer_app/homes/{homeId}/video_pack_subscription")
    suspend fun getVideoPackSubscription(@Path("homeId") homeId: String): Response<VideoPackSubscription>?
    /** Registers the device's push token for the signed-in user: {"token", "platform"}. */
    @POST("api/customer_app/users/me/push_tokens")
    suspend fun postPushToken(@Body body: HashMap<String, String>): Response<Unit>?

    /** Registers a device set up in the app: thing_type, name, category, hardware_id (its MAC). */
    @POST("api/customer_app/homes/{homeId}/things")
    suspend fun registerDevice(
        @Path("homeId") homeId: String,
        @Body device: HashMap<String, String>
    ): Response<ResponseBody>?

    /** Changes the signed-in user; fields left null stay as they are. */
    @PATCH("api/customer_app/users/me")
    suspend fun updateUser(@Body user: User): Response<User>?

    @GET("api/customer_app/homes/{homeId}/things")
    suspend fun getThings(@Path("homeId") homeId: String): Response<List<Thing>>?

    @PATCH("api/customer_app/homes/{homeId}")
    suspend fun updateHome(@Path("homeId") homeId: String, @Body home: RetailAppHomeModel): Response<Home>?

    @PATCH("api/customer_app/homes/{homeId}")
    suspend fun updateHomeTechSupport(@Path("homeId") homeId: String, @Body home: TechSupportAccessHomeModel): Response<Home>?

    @GET("api/customer_app/homes/{homeId}/installable_devices")
    suspend fun getInstallableDevices(@Path("homeId") homeId: String): Response<List<NeosDevice>>?

    @GET("api/customer_app/homes/{homeId}/things")
    suspend fun getHomeThings(@Path("homeId") homeId: String): Response<List<HomeThing>>?

    /** Registers a new thing: name, category, type and, for a sensor, bridge_thing_id. */
    @POST("api/customer_app/homes/{homeId}/things")
    suspend fun addThing(@Path("homeId") homeId: String, @Body thing: HashMap<String, String?>): Response<HomeThing>?

    /** Renames a thing and moves it to room_id. */
    @PUT("api/customer_app/homes/{homeId}/things/{thingId}")
    suspend fun updateThing(
        @Path("homeId") homeId: String,
        @Path("thingId") thingId: String,
        @Body thing: HashMap<String, String?>
    ): Response<HomeThing>?

    @GET("api/customer_app/homes/{homeId}/rooms")
    suspend fun getRooms(@Path("homeId") homeId: String): Response<List<HomeRoom>>?
    /** Turns the cart into an unpaid order. */
    @FormUrlEncoded
    @POST("api/customer_app/inapp_shop/orders")
    suspend fun createOrder(@Field("cart_id") cartId: String): Response<OrderResponse>?

    @GET("api/customer_app/inapp_shop/cards")
    suspend fun getCards(): Response<List<Card>>?

    /** body: {"auto_arming": Boolean}; answers the home's geofence. */
    @PUT("api/customer_app/homes/{homeId}/auto_arming")
    suspend fun updateGeoFenceAutoArming(
        @Path("homeId") homeId: String,
        @Body autoArming: HashMap<String, Boolean>
    ): Response<GeoFence>?

    @PUT("api/customer_app/geo_fences/{geoFenceId}")
    suspend fun updateGeoFence(
        @Path("geoFenceId") geoFenceId: String,
        @Body data: GeoFenceUpdateData
    ): Response<GeoFence>?

    /** transition: "enter" or "exit", for the signed-in user. */
    @POST("api/customer_app/geo_fences/{geoFenceId}/{transition}")
    suspend fun postGeoFenceTransition(
        @Path("geoFenceId") geoFenceId: String,
        @Path("transition") transition: String
    ): Response<GeoFence>?
}
