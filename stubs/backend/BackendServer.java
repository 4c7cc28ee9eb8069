// Stand-in for the app's REST backend: OAuth token and revoke, the customer_app API and the status page,
// and for the CMS's delivery API (the app's content), over HTTP on 127.0.0.1, state kept in memory and
// seeded from stubs/backend/seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.DateTimeException;
import java.time.Instant;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    public static final String SEED = "stubs/backend/seed.json";
    static final long EXPIRES_IN = 7200;
    static final String INVALID_GRANT = "The provided authorization grant is invalid, expired, revoked, does not match"
            + " the redirection URI used in the authorization request, or was issued to another client.";

    interface Handler { Reply handle(Call call); }

    static final class Reply {
        final int status; final Object body;
        Reply(int status, Object body) { this.status = status; this.body = body; }
    }

    static final class Call {
        JsonObject body; JsonObject user; String authorization; final Map<String, String> params = new HashMap<>();
        String param(String name) { return params.get(name); }
        String field(String name) { return str(body, name); }
    }

    static final class Route {
        final String method; final Pattern pattern; final List<String> names = new ArrayList<>();
        final boolean clientTokenOk; final Handler handler;
        Route(String method, String path, boolean clientTokenOk, Handler handler) {
            this.method = method;
            Matcher matcher = Pattern.compile("\\{(\\w+)\\}").matcher(path);
            while (matcher.find()) names.add(matcher.group(1));
            this.pattern = Pattern.compile(path.replaceAll("\\{(\\w+)\\}", "(?<$1>[^/]+)"));
            this.clientTokenOk = clientTokenOk;
            this.handler = handler;
        }
    }

    static final class Token {
        final String access; final String refresh; final JsonObject user; final long createdAt;
        Token(String access, String refresh, JsonObject user, long createdAt) {
            this.access = access; this.refresh = refresh; this.user = user; this.createdAt = createdAt;
        }
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> carts = new HashMap<>();
    private final JsonObject seed;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Token> accessTokens = new HashMap<>();
    private final Map<String, Token> refreshTokens = new HashMap<>();
    private final List<Map<String, Object>> events = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private RealtimeServer realtime;
    private HttpServer server;

    public BackendServer() {
        this(SEED);
    }

    public BackendServer(String seedPath) {
        try (Reader reader = Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read seed " + seedPath, e);
        }
        // a trial's end is counted from the day the stand-in starts
        for (JsonElement item : seed.getAsJsonArray("subscriptions")) {
            JsonObject subscription = item.getAsJsonObject();
            if (subscription.has("ends_in_days")) subscription.addProperty("expires_at", Instant.now()
                    .plus(subscription.get("ends_in_days").getAsLong(), ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString());
        }
        route("GET", "/api/customer_app/inapp_shop/products", false, call -> ok(200, seed.get("shop_products")));
        route("GET", "/api/customer_app/inapp_shop/packages", false, call -> ok(200, seed.get("shop_packages")));
        route("PUT", "/api/customer_app/inapp_shop/cart", false, this::updateCart);
        route("GET", "/api/customer_app/inapp_shop/carts/{cartId}", false, this::cart);
        route("POST", "/api/customer_app/inapp_shop/orders", false, this::createOrder);
        route("GET", "/api/customer_app/inapp_shop/orders", false, this::orders);
        route("PUT", "/api/customer_app/inapp_shop/orders/{orderId}/delivery_address", false, this::deliveryAddress);
        route("POST", "/api/customer_app/inapp_shop/orders/{orderId}/payments", false, this::payment);
        route("GET", "/api/customer_app/inapp_shop/cards", false, this::cards);
        route("POST", "/api/customer_app/inapp_shop/cards", false, call -> shopError(402, "The card could not be verified."));
        route("POST", "/oauth/token", false, this::token);
        route("POST", "/oauth/revoke", false, this::revoke);
        route("GET", "/statuspage", false, call -> ok(200, seed.get("statuspage")));
        route("GET", "/api/customer_app/incident_responses", false, call -> ok(200, seed.get("incident_responses")));
        route("GET", "/api/customer_app/users/me", false, call -> ok(200, withoutPassword(call.user)));
        route("GET", "/api/customer_app/homes", false, this::homes);
        route("POST", "/api/customer_app/homes/{homeId}/analytics_events", false, this::analyticsEvent);
        route("GET", "/api/customer_app/homes/{homeId}/video_pack_subscription", false, this::videoPackSubscription);
        route("POST", "/api/customer_app/users/me/push_tokens", false, this::pushToken);
        route("PATCH", "/api/customer_app/users/me", false, this::updateMe);
        route("GET", "/api/customer_app/users/{userId}", false, this::homeMate);
        route("PATCH", "/api/customer_app/homes/{homeId}", false, this::updateHome);
        route("GET", "/api/customer_app/geo_fences", false, this::geoFences);
        route("PUT", "/api/customer_app/homes/{homeId}/auto_arming", false, this::updateAutoArming);
        route("PUT", "/api/customer_app/geo_fences/{geoFenceId}", false, this::updateGeoFence);
        route("POST", "/api/customer_app/geo_fences/{geoFenceId}/{transition}", false, this::geoFenceTransition);
        route("GET", "/api/customer_app/homes/{homeId}/things/{thingId}/state", false, this::thingState);
        route("PUT", "/api/customer_app/homes/{homeId}/things/{thingId}/state", false, this::updateThingState);
        route("GET", "/api/customer_app/homes/{homeId}/things/{thingId}/latest_thumbnail", false, this::latestThumbnail);
        route("GET", "/api/customer_app/homes/{homeId}/cameras/{cameraId}", false, this::cameraMetadata);
        route("GET", "/api/customer_app/homes/{homeId}/cameras/{cameraId}/motion_zone", false, this::motionZone);
        route("PUT", "/api/customer_app/homes/{homeId}/cameras/{cameraId}/motion_zone", false, this::updateMotionZone);
        route("PUT", "/api/customer_app/cameras/timezone", false, this::cameraTimezone);
        route("GET", "/api/customer_app/homes/{homeId}/incidents", false, call -> incidents(call, false));
        route("GET", "/api/customer_app/homes/{homeId}/incidents/archived", false, call -> incidents(call, true));
        route("PUT", "/api/customer_app/homes/{homeId}/incidents/{incidentId}", false, this::respondToIncident);
        route("GET", "/api/customer_app/homes/{homeId}/incidents/{incidentId}/log", false, this::incidentLog);
        route("GET", "/api/customer_app/homes/{homeId}/events", false, call -> homeList(call, "events"));
        route("GET", "/api/customer_app/homes/{homeId}/scheduled_arming", false, call -> homeList(call, "scheduled_arming"));
        route("GET", "/api/customer_app/homes/{homeId}/subscriptions", false, this::subscriptions);
        route("POST", "/api/customer_app/homes/{homeId}/subscriptions", false, this::addSubscription);
        route("GET", "/api/customer_app/homes/{homeId}/insurances", false, this::insurances);
        route("GET", "/api/customer_app/homes/{homeId}/installable_devices", false, this::installableDevices);
        route("GET", "/api/customer_app/homes/{homeId}/things", false, this::homeThings);
        // A device set up by its own installer comes with thing_type and hardware_id; one from the add-device list with type.
        route("POST", "/api/customer_app/homes/{homeId}/things", false, call -> call.field("thing_type") != null ? registerThing(call) : addThing(call));
        route("PUT", "/api/customer_app/homes/{homeId}/things/{thingId}", false, this::updateThing);
        route("GET", "/api/customer_app/homes/{homeId}/rooms", false, call -> memberHome(call) == null ? notFound("Home not found") : ok(200, rooms(memberHome(call))));
        route("POST", "/api/customer_app/homes/{homeId}/users/{userId}/invitation", false, call -> homeUser(call, false));
        route("DELETE", "/api/customer_app/homes/{homeId}/users/{userId}", false, call -> homeUser(call, true));
        route("GET", "/snapshots/{thingId}/{file}", false, this::snapshot);
        route("GET", "/api/customer_app/insurance_providers", false, call -> ok(200, seed.get("insurance_providers")));
        route("PUT", "/api/customer_app/homes/{homeId}/insurances/{insuranceId}", false, this::updateInsurance);
        route("DELETE", "/api/customer_app/homes/{homeId}/insurances/{insuranceId}/attachments/{attachmentId}", false, this::deleteInsuranceAttachment);
        route("GET", "/api/customer_app/homes/{homeId}/insurances/{insuranceId}/document", false, this::insuranceDocument);
        route("GET", "/files/{name}", false, this::file);
        route("GET", "/api/customer_app/homes/{homeId}/cameras/{cameraId}/clips", false, this::clips);
        route("GET", "/spaces/{space}/environments/{environment}/{collection}", false, this::cms);
    }

    /** Adds a route; {name} in the path captures one segment into call.param(name). */
    void route(String method, String path, boolean clientTokenOk, Handler handler) {
        routes.add(new Route(method, path, clientTokenOk, handler));
    }

    public int start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot bind 127.0.0.1:" + port, e);
        }
        server.createContext("/", this::exchange);
        server.start();
        devices.Hub.getInstance().reportTo(this::hubOnline);
        realtime = new RealtimeServer(str(seed.getAsJsonObject("client"), "client_id"));
        realtime.begin();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
        try {
            if (realtime != null) realtime.stop();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The address of the realtime stand-in (the Pusher service) that this backend feeds. */
    public String realtimeUrl() {
        return "ws://127.0.0.1:" + realtime.getPort() + "/";
    }

    public int realtimeSubscribers(String channel) {
        return realtime.subscribers(channel);
    }

    public synchronized List<Map<String, Object>> analyticsEvents() {
        return new ArrayList<>(events);
    }

    /** Sends an event on a realtime channel, as the backend does when a home's data changes. */
    public synchronized void publish(String channel, String event, JsonObject data) {
        realtime.send(channel, event, data.toString());
    }

    /** A copy of the record with that id in a collection of the state (e.g. "homes", "geo_fences"), or null. */
    public synchronized JsonObject find(String collection, String id) {
        return findBy(collection, "id", id);
    }

    public synchronized int requestCount(String method, String pathPrefix) {
        int count = 0;
        for (String request : requests) if (request.startsWith(method + " " + pathPrefix)) count++;
        return count;
    }

    private void exchange(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (RuntimeException e) {
            reply = new Reply(400, error("bad_request", String.valueOf(e.getMessage())));
        }
        byte[] bytes = reply.body instanceof byte[] ? (byte[]) reply.body : gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.body instanceof byte[] ? "application/octet-stream" : "application/json");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized Reply dispatch(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        requests.add(method + " " + path);
        Call call = new Call();
        if (exchange.getRequestURI().getRawQuery() != null) form(exchange.getRequestURI().getRawQuery()).entrySet().forEach(e -> call.params.put(e.getKey(), e.getValue().getAsString()));
        call.authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            call.body = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        } else {
            try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                JsonElement body = JsonParser.parseReader(reader);
                call.body = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            }
        }
        Token token = null;
        if (path.startsWith("/api/")) {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            // The scheme is matched case-sensitively as "Bearer ", so "bearer abc" fails with
            // invalid_token, even though HTTP authentication scheme names are case-insensitive.
            token = auth != null && auth.startsWith("Bearer ") ? accessTokens.get(auth.substring(7).trim()) : null;
            if (token == null || now() >= token.createdAt + EXPIRES_IN) return invalidToken();
            call.user = token.user;
        }
        for (Route route : routes) {
            Matcher matcher = route.pattern.matcher(path);
            if (!route.method.equals(method) || !matcher.matches()) continue;
            if (token != null && token.user == null && !route.clientTokenOk) return invalidToken();
            for (String name : route.names) call.params.put(name, matcher.group(name));
            return route.handler.handle(call);
        }
        return notFound("Not found");
    }

    /**
     * The client is checked only from the client_id and client_secret form fields (clientOk). A
     * client that sends them as HTTP Basic credentials in the Authorization header gets 401
     * invalid_client here, because the body fields are then null; an OAuth 2.0 authorization
     * server must accept that header form. The scope parameter is never read by any grant.
     */
    private Reply token(Call call) {
        if (!clientOk(call)) return invalidClient();
        String grant = call.field("grant_type");
        if ("client_credentials".equals(grant)) return ok(200, issue(null, false));
        if ("password".equals(grant)) {
            JsonObject user = userByEmail(call.field("username"));
            if (user == null || !str(user, "password").equals(call.field("password"))) return invalidGrant();
            return ok(200, issue(user, true));
        }
        if ("refresh_token".equals(grant)) {
            Token old = call.field("refresh_token") == null ? null : refreshTokens.get(call.field("refresh_token"));
            if (old == null) return invalidGrant();
            revoke(old);
            return ok(200, issue(old.user, true));
        }
        // A request with no grant_type at all also ends here as unsupported_grant_type. OAuth 2.0
        // answers a missing required parameter with invalid_request instead.
        return new Reply(400, error("unsupported_grant_type", "The authorization grant type is not supported."));
    }

    /**
     * Only accessTokens is searched, so a refresh token posted here stays valid in refreshTokens.
     * OAuth 2.0 token revocation requires that refresh tokens can be revoked this way.
     * token_type_hint is ignored. Revoking an access token that was issued with a refresh token
     * drops both of them. The 200 for an unknown token matches the standard.
     */
    private Reply revoke(Call call) {
        if (!clientOk(call)) return invalidClient();
        String value = call.field("token");
        Token token = value == null ? null : accessTokens.get(value);
        if (token != null) revoke(token);
        return ok(200, new JsonObject());
    }

    private Reply homes(Call call) {
        JsonArray result = new JsonArray();
        for (JsonElement home : seed.getAsJsonArray("homes")) {
            if (isMember(home.getAsJsonObject(), call.user)) result.add(homeJson(home.getAsJsonObject()));
        }
        return ok(200, result);
    }

    private Reply analyticsEvent(Call call) {
        JsonObject home = byId(seed.getAsJsonArray("homes"), call.param("homeId"));
        if (home == null || !isMember(home, call.user)) return notFound("Home not found");
        for (Map.Entry<String, JsonElement> entry : call.body.entrySet()) {
            JsonObject event = entry.getValue().isJsonObject() ? entry.getValue().getAsJsonObject() : new JsonObject();
            Map<String, Object> stored = new HashMap<>();
            stored.put("homeId", call.param("homeId"));
            stored.put("name", entry.getKey());
            stored.put("userid", str(event, "userid"));
            stored.put("category", str(event, "category"));
            stored.put("text", str(event, "text"));
            events.add(stored);
        }
        return ok(201, new JsonObject());
    }

    private Reply videoPackSubscription(Call call) {
        JsonObject home = byId(seed.getAsJsonArray("homes"), call.param("homeId"));
        if (home == null || !isMember(home, call.user)) return notFound("Home not found");
        for (JsonElement subscription : seed.getAsJsonArray("video_pack_subscriptions")) {
            if (call.param("homeId").equals(str(subscription.getAsJsonObject(), "home_id"))) return ok(200, subscription);
        }
        return notFound("No video pack subscription");
    }

    private Reply pushToken(Call call) {
        String token = call.field("token");
        if (token == null || token.isEmpty()) return new Reply(422, error("invalid_push_token", "token is required"));
        call.user.addProperty("push_token", token);
        call.user.addProperty("push_platform", call.field("platform"));
        return ok(201, new JsonObject());
    }

    // Home data: the caller's homes, their things, incidents, events and more, kept in the seed.

    private static final List<String> CLOSED_STATES = Arrays.asList("resolved", "dismissed", "made_safe");

    /** The home with its users (without passwords), its address in one line and its open incidents. */
    private JsonObject homeJson(JsonObject home) {
        JsonObject json = home.deepCopy();
        JsonArray users = new JsonArray();
        for (JsonElement id : home.getAsJsonArray("users")) users.add(withoutPassword(byId(seed.getAsJsonArray("users"), id.getAsString())));
        json.add("users", users);
        List<String> address = new ArrayList<>();
        for (String part : new String[]{str(home, "address_line1"), str(home, "address_line2"), (str(home, "city") + " " + str(home, "postcode")).trim()}) {
            if (part != null && !part.isEmpty()) address.add(part);
        }
        json.addProperty("address", String.join(", ", address));
        JsonArray active = new JsonArray();
        for (JsonElement item : itemsOf("incidents", str(home, "id"))) {
            if (!CLOSED_STATES.contains(str(item.getAsJsonObject(), "state"))) active.add(withoutKey(item.getAsJsonObject(), "log"));
        }
        json.add("active_incidents", active);
        return json;
    }

    private JsonArray itemsOf(String list, String homeId) {
        JsonArray found = new JsonArray();
        for (JsonElement item : seed.getAsJsonArray(list)) if (homeId.equals(str(item.getAsJsonObject(), "home_id"))) found.add(item);
        return found;
    }

    /** The home of the path when the caller is one of its users, else null. */
    private Reply installableDevices(Call call) {
        return memberHome(call) == null ? notFound("Home not found") : ok(200, seed.get("installable_devices"));
    }

    private Reply homeThings(Call call) {
        JsonObject home = memberHome(call);
        if (home == null) return notFound("Home not found");
        JsonArray result = new JsonArray();
        for (JsonElement thing : seed.getAsJsonArray("things")) {
            if (call.param("homeId").equals(str(thing.getAsJsonObject(), "home_id"))) result.add(thingJson(home, thing.getAsJsonObject()));
        }
        return ok(200, result);
    }

    /** Registers a thing of an installable type; a battery sensor needs an online SmartCam of the home to connect through. */
    private Reply addThing(Call call) {
        JsonObject home = memberHome(call);
        if (home == null) return notFound("Home not found");
        JsonObject device = null;
        for (JsonElement item : seed.getAsJsonArray("installable_devices")) {
            if (str(item.getAsJsonObject(), "type").equals(call.field("type"))) device = item.getAsJsonObject();
        }
        if (device == null) return unprocessable("This device cannot be installed");
        if (call.field("name") == null || call.field("name").isBlank()) return unprocessable("A name is required");
        JsonObject bridge = homeThing(call.param("homeId"), call.field("bridge_thing_id"));
        if (device.has("battery_required") && device.get("battery_required").getAsBoolean()
                && (bridge == null || !"neos.smartcam".equals(str(thingJson(home, bridge), "type")) || !thingJson(home, bridge).get("online").getAsBoolean())) {
            return unprocessable("The SmartCam to connect through is not online");
        }
        JsonArray things = seed.getAsJsonArray("things");
        String id;
        int n = things.size();
        do id = "t" + (++n); while (byId(things, id) != null);
        JsonObject thing = new JsonObject();
        thing.addProperty("id", id);
        thing.addProperty("home_id", call.param("homeId"));
        thing.addProperty("name", call.field("name").trim());
        thing.addProperty("type", str(device, "type"));
        thing.addProperty("category", str(device, "category"));
        if (bridge != null) thing.addProperty("bridge_id", str(bridge, "id"));
        thing.addProperty("online", true);
        things.add(thing);
        return ok(201, thingJson(home, thing));
    }

    private Reply updateThing(Call call) {
        JsonObject home = memberHome(call);
        JsonObject thing = home == null ? null : homeThing(call.param("homeId"), call.param("thingId"));
        if (thing == null) return notFound("Thing not found");
        String name = call.field("name"), roomId = call.field("room_id");
        if (name == null || name.isBlank()) return unprocessable("A name is required");
        if (roomId != null && byId(rooms(home), roomId) == null) return unprocessable("Unknown room");
        thing.addProperty("name", name.trim());
        if (roomId != null) thing.addProperty("room_id", roomId);
        return ok(200, thingJson(home, thing));
    }

    private JsonObject memberHome(Call call) {
        JsonObject home = byId(seed.getAsJsonArray("homes"), call.param("homeId"));
        return home != null && isMember(home, call.user) ? home : null;
    }

    private Reply homeList(Call call, String list) {
        return memberHome(call) == null ? notFound("Home not found") : ok(200, itemsOf(list, call.param("homeId")));
    }

    private JsonObject homeItem(Call call, String list, String id) {
        return memberHome(call) == null ? null : byId(itemsOf(list, call.param("homeId")), id);
    }

    /** Tells the apps listening to the home's realtime channel what changed. */
    private void announce(String homeId, String event, String key, String id) {
        JsonObject data = new JsonObject();
        if (key != null) data.addProperty(key, id);
        publish("home-" + homeId, event, data);
    }

    private static String timestamp() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    private Reply homeMate(Call call) {
        for (JsonElement home : seed.getAsJsonArray("homes")) {
            JsonObject json = home.getAsJsonObject();
            if (!isMember(json, call.user)) continue;
            for (JsonElement id : json.getAsJsonArray("users")) {
                if (id.getAsString().equals(call.param("userId"))) return ok(200, withoutPassword(byId(seed.getAsJsonArray("users"), id.getAsString())));
            }
        }
        return notFound("User not found");
    }

    /** Changes the caller's own name, e-mail, phone number or marketing consent; other fields are refused. */
    private Reply updateMe(Call call) {
        for (Map.Entry<String, JsonElement> change : call.body.entrySet()) {
            String key = change.getKey();
            if (key.equals("marketing_consent")) {
                if (!change.getValue().isJsonPrimitive() || !change.getValue().getAsJsonPrimitive().isBoolean()) return invalid(key);
                continue;
            }
            if (!Arrays.asList("first_name", "last_name", "email", "phone_number").contains(key) || !change.getValue().isJsonPrimitive()) return invalid(key);
            String value = change.getValue().getAsString().trim();
            if (value.isEmpty()) return invalid(key);
            if (key.equals("email") && (!value.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || !isOwnEmail(call.user, value))) return invalid(key);
            if (key.equals("phone_number") && !value.matches("\\+?[0-9 ]{7,16}")) return invalid(key);
        }
        for (Map.Entry<String, JsonElement> change : call.body.entrySet()) call.user.add(change.getKey(), change.getValue());
        for (JsonElement home : seed.getAsJsonArray("homes")) {
            if (isMember(home.getAsJsonObject(), call.user)) announce(str(home.getAsJsonObject(), "id"), "home_updated", null, null);
        }
        return ok(200, withoutPassword(call.user));
    }

    private boolean isOwnEmail(JsonObject user, String email) {
        JsonObject holder = userByEmail(email);
        return holder == null || holder == user;
    }

    /** Changes the home's address, location or settings; {"home": {...}} or the fields themselves. */
    private Reply updateHome(Call call) {
        JsonObject home = memberHome(call);
        if (home == null) return notFound("Home not found");
        JsonObject changes = call.body.has("home") && call.body.get("home").isJsonObject() ? call.body.getAsJsonObject("home") : call.body;
        boolean owner = str(call.user, "id").equals(str(home, "owner_id"));
        for (Map.Entry<String, JsonElement> change : changes.entrySet()) {
            String key = change.getKey();
            JsonElement value = change.getValue();
            boolean text = Arrays.asList("address_line1", "address_line2", "city", "postcode").contains(key);
            boolean number = Arrays.asList("latitude", "longitude").contains(key);
            boolean flag = Arrays.asList("occupied", "auto_arming", "tech_support_access").contains(key);
            if (!(text || number || flag) || !value.isJsonPrimitive()) return invalid(key);
            JsonPrimitive primitive = value.getAsJsonPrimitive();
            if ((number && !primitive.isNumber()) || (flag && !primitive.isBoolean())) return invalid(key);
            if (!owner && !key.equals("occupied")) return new Reply(403, error("forbidden", "Only the home's owner can change " + key));
        }
        for (Map.Entry<String, JsonElement> change : changes.entrySet()) home.add(change.getKey(), change.getValue());
        announce(str(home, "id"), "home_updated", null, null);
        return ok(200, homeJson(home));
    }

    private Reply geoFences(Call call) {
        JsonArray found = new JsonArray();
        for (JsonElement home : seed.getAsJsonArray("homes")) {
            if (isMember(home.getAsJsonObject(), call.user)) found.addAll(itemsOf("geo_fences", str(home.getAsJsonObject(), "id")));
        }
        return ok(200, found);
    }

    /** The owner turns auto-arming of the home on or off; answers its geofence, made at the home on first use. */
    private Reply updateAutoArming(Call call) {
        JsonObject home = memberHome(call);
        if (home == null) return notFound("Home not found");
        JsonElement value = call.body.get("auto_arming");
        if (value == null || !value.isJsonPrimitive() || !value.getAsJsonPrimitive().isBoolean()) return invalid("auto_arming");
        if (!str(call.user, "id").equals(str(home, "owner_id"))) return new Reply(403, error("forbidden", "Only the home's owner can change auto_arming"));
        home.add("auto_arming", value);
        announce(str(home, "id"), "home_updated", null, null);
        JsonArray fences = itemsOf("geo_fences", str(home, "id"));
        if (fences.size() > 0) return ok(200, fences.get(0));
        JsonObject fence = new JsonObject();
        fence.addProperty("id", "g" + (seed.getAsJsonArray("geo_fences").size() + 1));
        fence.addProperty("home_id", str(home, "id"));
        fence.add("latitude", home.has("latitude") ? home.get("latitude") : new JsonPrimitive(0));
        fence.add("longitude", home.has("longitude") ? home.get("longitude") : new JsonPrimitive(0));
        fence.addProperty("radius", 300);
        fence.add("people_at_home", new JsonArray());
        seed.getAsJsonArray("geo_fences").add(fence);
        return ok(200, fence);
    }

    /** Radius (positive, metres) or centre of a geofence of one of the user's homes. */
    private Reply updateGeoFence(Call call) {
        JsonObject fence = memberFence(call);
        if (fence == null) return notFound("Geofence not found");
        for (String key : new String[] {"latitude", "longitude", "radius"}) {
            JsonElement value = call.body.get(key);
            if (value == null) continue;
            double number = value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber() ? value.getAsDouble() : Double.NaN;
            if (!(key.equals("radius") ? number > 0 : Math.abs(number) <= (key.equals("latitude") ? 90 : 180))) return invalid(key);
        }
        for (String key : new String[] {"latitude", "longitude", "radius"}) if (call.body.has(key)) fence.add(key, call.body.get(key));
        return ok(200, fence);
    }

    /** The user entered ("enter") or left ("exit") the geofence, so counts as at home or not. */
    private Reply geoFenceTransition(Call call) {
        JsonObject fence = memberFence(call);
        String transition = call.param("transition");
        if (fence == null || !transition.equals("enter") && !transition.equals("exit")) return notFound("Geofence not found");
        JsonArray people = fence.getAsJsonArray("people_at_home");
        people.remove(call.user.get("id"));
        if (transition.equals("enter")) people.add(call.user.get("id"));
        announce(str(fence, "home_id"), "home_updated", null, null);
        return ok(200, fence);
    }

    private JsonObject memberFence(Call call) {
        JsonObject fence = byId(seed.getAsJsonArray("geo_fences"), call.param("geoFenceId"));
        JsonObject home = fence == null ? null : byId(seed.getAsJsonArray("homes"), str(fence, "home_id"));
        return home != null && isMember(home, call.user) ? fence : null;
    }

    private Reply thingState(Call call) {
        JsonObject thing = homeItem(call, "things", call.param("thingId"));
        return thing == null ? notFound("Thing not found") : ok(200, thing.get("state"));
    }

    /** Sets attributes the thing has, e.g. {"armed": "true"}; the summary follows its key attribute. */
    private Reply updateThingState(Call call) {
        JsonObject thing = homeItem(call, "things", call.param("thingId"));
        if (thing == null) return notFound("Thing not found");
        JsonObject state = thing.getAsJsonObject("state");
        for (Map.Entry<String, JsonElement> change : call.body.entrySet()) {
            if (byId(state.getAsJsonArray("attributes"), change.getKey()) == null || !change.getValue().isJsonPrimitive()) return invalid(change.getKey());
        }
        for (Map.Entry<String, JsonElement> change : call.body.entrySet()) {
            JsonObject attribute = byId(state.getAsJsonArray("attributes"), change.getKey());
            String value = change.getValue().getAsString();
            attribute.addProperty("value", value);
            attribute.addProperty("human", humanValue(change.getKey(), value));
            attribute.addProperty("timestamp", timestamp());
            JsonObject summary = state.getAsJsonObject("summary");
            if (change.getKey().equals(str(summary, "key_attribute"))) summary.addProperty("human", humanValue(change.getKey(), value));
        }
        announce(call.param("homeId"), "thing_updated", "thing_id", call.param("thingId"));
        return ok(200, state);
    }

    private static String humanValue(String attribute, String value) {
        boolean on = "true".equals(value);
        switch (attribute) {
            case "armed": return on ? "Armed" : "Disarmed";
            case "open": return on ? "Open" : "Closed";
            case "motion": return on ? "Motion detected" : "All clear";
            case "leak": return on ? "Leak detected" : "No leak";
            default: return value;
        }
    }

    /** The camera's newest snapshot, as an address on this server. */
    private Reply latestThumbnail(Call call) {
        JsonObject thing = homeItem(call, "things", call.param("thingId"));
        JsonObject snapshot = thing == null ? null : byId(thing.getAsJsonObject("state").getAsJsonArray("attributes"), "snapshot_url");
        if (snapshot == null) return notFound("Camera not found");
        JsonObject json = new JsonObject();
        json.addProperty("url", baseUrl() + str(snapshot, "value").replaceFirst("^/", ""));
        return ok(200, json);
    }

    private JsonObject camera(Call call) {
        JsonObject thing = homeItem(call, "things", call.param("cameraId"));
        return thing != null && "Cameras".equals(str(thing, "category")) ? thing : null;
    }

    private Reply cameraMetadata(Call call) {
        JsonObject camera = camera(call);
        if (camera == null) return notFound("Camera not found");
        JsonObject json = new JsonObject();
        json.addProperty("mac_address", str(camera, "hardware_id"));
        JsonObject firmware = byId(camera.getAsJsonObject("state").getAsJsonArray("attributes"), "firmware_version");
        json.addProperty("firmware_version", firmware == null ? null : str(firmware, "value"));
        json.addProperty("timezone", camera.has("timezone") ? str(camera, "timezone") : str(memberHome(call), "timezone"));
        return ok(200, json);
    }

    private Reply motionZone(Call call) {
        JsonObject camera = camera(call);
        JsonObject zone = camera == null ? null : byId(camera.getAsJsonObject("state").getAsJsonArray("attributes"), "motion_zone");
        if (zone == null) return notFound("Camera not found");
        JsonObject state = new JsonObject();
        state.add("summary", camera.getAsJsonObject("state").get("summary"));
        JsonArray attributes = new JsonArray();
        attributes.add(zone);
        state.add("attributes", attributes);
        return ok(200, state);
    }

    /** {"motion_zone": {"value": "..."}}: the camera's motion zone as the app encodes it. */
    private Reply updateMotionZone(Call call) {
        JsonObject camera = camera(call);
        if (camera == null) return notFound("Camera not found");
        JsonElement zone = call.body.get("motion_zone");
        if (call.body.size() != 1 || zone == null || !zone.isJsonObject() || str(zone.getAsJsonObject(), "value") == null) return invalid("motion_zone");
        JsonObject attribute = byId(camera.getAsJsonObject("state").getAsJsonArray("attributes"), "motion_zone");
        attribute.addProperty("value", str(zone.getAsJsonObject(), "value"));
        attribute.addProperty("timestamp", timestamp());
        announce(call.param("homeId"), "thing_updated", "thing_id", call.param("cameraId"));
        return ok(200, new JsonObject());
    }

    /** {thing_type, generic_type, category, name, hardware_id}: a device set up in the app joins the home. */
    private Reply registerThing(Call call) {
        if (memberHome(call) == null) return notFound("Home not found");
        for (String field : new String[]{"thing_type", "category", "name", "hardware_id"}) {
            if (call.field(field) == null || call.field(field).isEmpty()) return invalid(field);
        }
        for (JsonElement item : seed.getAsJsonArray("things")) {
            if (call.field("hardware_id").equalsIgnoreCase(str(item.getAsJsonObject(), "hardware_id"))) return invalid("hardware_id");
        }
        JsonObject thing = new JsonObject();
        thing.addProperty("id", "t-" + randomToken().substring(0, 12));
        thing.addProperty("home_id", call.param("homeId"));
        for (String field : new String[]{"name", "category", "generic_type", "thing_type", "hardware_id", "room_name"}) thing.addProperty(field, call.field(field));
        thing.addProperty("health", "alive");
        thing.addProperty("hidden", false);
        JsonObject summary = new JsonObject();
        summary.addProperty("id", str(thing, "id"));
        summary.addProperty("name", call.field("name"));
        summary.addProperty("human", "Online");
        summary.addProperty("status", "normal");
        summary.addProperty("display_to_end_users", true);
        JsonObject state = new JsonObject();
        state.add("summary", summary);
        state.add("attributes", new JsonArray());
        thing.add("state", state);
        seed.getAsJsonArray("things").add(thing);
        announce(call.param("homeId"), "home_updated", null, null);
        return ok(201, thing);
    }

    /** {"mac_address", "timezone"}: the time zone of one of the caller's cameras. */
    private Reply cameraTimezone(Call call) {
        try {
            ZoneId.of(String.valueOf(call.field("timezone")));
        } catch (DateTimeException e) {
            return invalid("timezone");
        }
        for (JsonElement item : seed.getAsJsonArray("things")) {
            JsonObject thing = item.getAsJsonObject();
            JsonObject home = byId(seed.getAsJsonArray("homes"), str(thing, "home_id"));
            if ("Cameras".equals(str(thing, "category")) && String.valueOf(str(thing, "hardware_id")).equalsIgnoreCase(call.field("mac_address"))
                    && home != null && isMember(home, call.user)) {
                thing.addProperty("timezone", call.field("timezone"));
                return ok(200, new JsonObject());
            }
        }
        return notFound("Camera not found");
    }

    private Reply incidents(Call call, boolean archived) {
        if (memberHome(call) == null) return notFound("Home not found");
        JsonArray found = new JsonArray();
        for (JsonElement item : itemsOf("incidents", call.param("homeId"))) {
            if (CLOSED_STATES.contains(str(item.getAsJsonObject(), "state")) == archived) found.add(withoutKey(item.getAsJsonObject(), "log"));
        }
        return ok(200, found);
    }

    private Reply incidentLog(Call call) {
        JsonObject incident = homeItem(call, "incidents", call.param("incidentId"));
        return incident == null ? notFound("Incident not found") : ok(200, incident.get("log"));
    }

    /** {"action"}: the incident takes the state of the chosen response, and its log records who chose it. */
    private Reply respondToIncident(Call call) {
        JsonObject incident = homeItem(call, "incidents", call.param("incidentId"));
        if (incident == null) return notFound("Incident not found");
        if (CLOSED_STATES.contains(str(incident, "state"))) return new Reply(422, error("incident_closed", "The incident is closed"));
        JsonObject response = null;
        for (JsonElement item : seed.getAsJsonArray("incident_responses")) {
            if (str(item.getAsJsonObject(), "action").equals(call.field("action"))) response = item.getAsJsonObject();
        }
        if (response == null) return invalid("action");
        String state = str(response, "state");
        incident.addProperty("state", state);
        incident.addProperty("human_state", Character.toUpperCase(state.charAt(0)) + state.substring(1).replace('_', ' '));
        incident.addProperty("handler_id", str(call.user, "id"));
        incident.addProperty("updated_at", timestamp());
        JsonObject entry = new JsonObject();
        JsonArray log = incident.getAsJsonArray("log");
        entry.addProperty("id", str(incident, "id") + "-" + (log.size() + 1));
        entry.addProperty("message", str(response, "label"));
        entry.addProperty("user_id", str(call.user, "id"));
        entry.addProperty("user_name", str(call.user, "first_name") + " " + str(call.user, "last_name"));
        entry.addProperty("created_at", timestamp());
        log.add(entry);
        announce(call.param("homeId"), "incident_log_entry", "incident_id", str(incident, "id"));
        announce(call.param("homeId"), "incident_updated", "incident_id", str(incident, "id"));
        return ok(200, new JsonObject());
    }

    private Reply subscriptions(Call call) {
        if (memberHome(call) == null) return notFound("Home not found");
        JsonObject json = new JsonObject();
        json.add("subscriptions", itemsOf("subscriptions", call.param("homeId")));
        return ok(200, json);
    }

    /**
     * {"receipt", "price", "currency"}: a store purchase, taken only when the store knows its
     * purchase token (store_purchases) and no other home holds it.
     */
    private Reply addSubscription(Call call) {
        if (memberHome(call) == null) return notFound("Home not found");
        String token;
        try {
            token = str(JsonParser.parseString(String.valueOf(call.field("receipt"))).getAsJsonObject(), "purchaseToken");
        } catch (RuntimeException e) {
            token = null;
        }
        JsonObject purchase = null;
        for (JsonElement item : seed.getAsJsonArray("store_purchases")) {
            if (token != null && token.equals(str(item.getAsJsonObject(), "purchase_token"))) purchase = item.getAsJsonObject();
        }
        if (purchase == null) return new Reply(422, error("receipt_not_verified", "The store does not know this purchase"));
        String holder = str(purchase, "home_id");
        if (holder != null && !holder.equals(call.param("homeId"))) return new Reply(409, error("ANOTHER_HOME_SUBSCRIBED", "Another home holds this subscription"));
        purchase.addProperty("home_id", call.param("homeId"));
        JsonObject subscription = new JsonObject();
        subscription.addProperty("home_id", call.param("homeId"));
        subscription.addProperty("name", str(purchase, "product_id"));
        subscription.addProperty("status", "active");
        subscription.addProperty("expires_at", str(purchase, "expires_at"));
        seed.getAsJsonArray("subscriptions").add(subscription);
        announce(call.param("homeId"), "home_updated", null, null);
        return ok(201, new JsonObject());
    }

    private static Reply invalid(String field) {
        return new Reply(422, error("invalid_" + field, field + " is not valid"));
    }

    private JsonObject homeThing(String homeId, String thingId) {
        JsonObject thing = thingId == null ? null : byId(seed.getAsJsonArray("things"), thingId);
        return thing != null && homeId.equals(str(thing, "home_id")) ? thing : null;
    }

    private static JsonArray rooms(JsonObject home) {
        return home.has("rooms") ? home.getAsJsonArray("rooms") : new JsonArray();
    }

    /** The thing as the app reads it: without its home, with its room's name. */
    private static JsonObject thingJson(JsonObject home, JsonObject thing) {
        JsonObject copy = thing.deepCopy();
        JsonObject room = str(thing, "room_id") == null ? null : byId(rooms(home), str(thing, "room_id"));
        copy.addProperty("room", room == null ? str(thing, "room_name") : str(room, "name"));
        if (!copy.has("type")) copy.addProperty("type", str(thing, "thing_type"));
        if (!copy.has("online")) copy.addProperty("online", "alive".equals(str(thing, "health")));
        return copy;
    }

    /** Sets the quantities of a cart's plans (0 removes one); without a cart id a new cart is made. */
    private Reply updateCart(Call call) {
        String cartId = call.field("cart_id");
        JsonObject cart = cartId == null || cartId.isEmpty() ? null : carts.get(cartId);
        if (cartId != null && !cartId.isEmpty() && !ownedBy(cart, call.user)) return notFound("Cart not found");
        JsonArray items = JsonParser.parseString(String.valueOf(call.field("items"))).getAsJsonArray();
        for (JsonElement item : items) {
            String planId = str(item.getAsJsonObject(), "plan_id");
            if (plan(planId) == null) return shopError(422, "Unknown product " + planId);
            if (item.getAsJsonObject().get("quantity").getAsInt() < 0) return shopError(422, "A quantity cannot be below zero");
        }
        if (cart == null) {
            cart = new JsonObject();
            cart.addProperty("id", "cart-" + randomToken().substring(0, 12));
            cart.addProperty("user_id", str(call.user, "id"));
            cart.add("quantities", new JsonObject());
            carts.put(str(cart, "id"), cart);
        }
        JsonObject quantities = cart.getAsJsonObject("quantities");
        for (JsonElement item : items) {
            int quantity = item.getAsJsonObject().get("quantity").getAsInt();
            if (quantity == 0) quantities.remove(str(item.getAsJsonObject(), "plan_id"));
            else quantities.addProperty(str(item.getAsJsonObject(), "plan_id"), quantity);
        }
        return ok(200, cartJson(cart));
    }

    private Reply cart(Call call) {
        JsonObject cart = carts.get(call.param("cartId"));
        return ownedBy(cart, call.user) ? ok(200, cartJson(cart)) : notFound("Cart not found");
    }

    /** The cart's lines, plus shipping once it holds anything, and their total. */
    private JsonObject cartJson(JsonObject cart) {
        JsonArray lines = new JsonArray();
        for (Map.Entry<String, JsonElement> entry : cart.getAsJsonObject("quantities").entrySet()) {
            lines.add(line(plan(entry.getKey()), entry.getValue().getAsInt()));
        }
        if (lines.size() > 0) lines.add(line(seed.getAsJsonObject("shop_shipping"), 1));
        JsonObject json = new JsonObject();
        json.addProperty("id", str(cart, "id"));
        json.add("cart_items", lines);
        json.addProperty("one_off_total", total(lines));
        return json;
    }

    private static JsonObject line(JsonObject plan, int quantity) {
        JsonObject line = new JsonObject();
        line.addProperty("plan_id", str(plan, "id"));
        line.addProperty("name", str(plan, "name"));
        line.add("image_url", plan.get("image_url"));
        line.addProperty("amount", plan.get("price").getAsDouble());
        line.add("tech_spec", plan.get("tech_spec"));
        line.addProperty("quantity", quantity);
        line.addProperty("subtotal", Math.round(plan.get("price").getAsDouble() * quantity * 100) / 100.0);
        return line;
    }

    private static double total(JsonArray lines) {
        double total = 0;
        for (JsonElement line : lines) total += line.getAsJsonObject().get("subtotal").getAsDouble();
        return Math.round(total * 100) / 100.0;
    }

    private JsonObject plan(String id) {
        if (id == null) return null;
        JsonObject product = byId(seed.getAsJsonArray("shop_products"), id);
        return product != null ? product : byId(seed.getAsJsonArray("shop_packages"), id);
    }

    /** An unpaid order of the cart's lines; it is paid, and listed, only once a payment goes through. */
    private Reply createOrder(Call call) {
        JsonObject cart = carts.get(String.valueOf(call.field("cart_id")));
        if (!ownedBy(cart, call.user)) return notFound("Cart not found");
        JsonObject cartJson = cartJson(cart);
        if (cartJson.getAsJsonArray("cart_items").size() == 0) return shopError(422, "The cart is empty");
        JsonArray orders = seed.getAsJsonArray("shop_orders");
        JsonObject order = new JsonObject();
        order.addProperty("id", "order-" + randomToken().substring(0, 12));
        order.addProperty("reference", "EL-" + (1001 + orders.size()));
        order.addProperty("user_id", str(call.user, "id"));
        order.addProperty("status", "unpaid");
        order.addProperty("created_at", java.time.Instant.now().toString());
        order.add("items", cartJson.get("cart_items"));
        order.add("one_off_total", cartJson.get("one_off_total"));
        order.add("delivery_address", null);
        JsonObject user = new JsonObject();
        user.addProperty("email", str(call.user, "email"));
        order.add("user", user);
        orders.add(order);
        return ok(201, order);
    }

    private Reply orders(Call call) {
        JsonArray result = new JsonArray();
        for (JsonElement order : seed.getAsJsonArray("shop_orders")) {
            if (ownedBy(order.getAsJsonObject(), call.user) && "paid".equals(str(order.getAsJsonObject(), "status"))) result.add(order);
        }
        return ok(200, result);
    }

    /** line1..line6: name, address, city, state, zipcode, telephone; all but the state are needed. */
    private Reply deliveryAddress(Call call) {
        JsonObject order = byId(seed.getAsJsonArray("shop_orders"), call.param("orderId"));
        if (!ownedBy(order, call.user)) return notFound("Order not found");
        if (!"unpaid".equals(str(order, "status"))) return shopError(422, "The order is already paid");
        String[] names = {"name", "address", "city", "state", "zipcode", "telephone"};
        JsonObject address = new JsonObject();
        for (int i = 0; i < names.length; i++) {
            String value = call.field("line" + (i + 1));
            if (i != 3 && (value == null || value.trim().isEmpty())) return shopError(422, "The delivery address needs a " + names[i]);
            address.addProperty(names[i], value);
        }
        order.add("delivery_address", address);
        return ok(200, order);
    }

    /** Checks the order and the card; the payment service then never takes the money, so nothing is paid. */
    private Reply payment(Call call) {
        JsonObject order = byId(seed.getAsJsonArray("shop_orders"), call.param("orderId"));
        if (!ownedBy(order, call.user)) return notFound("Order not found");
        if (!"unpaid".equals(str(order, "status"))) return shopError(422, "The order is already paid");
        if (order.get("delivery_address").isJsonNull()) return shopError(422, "The order has no delivery address");
        JsonObject card = byId(seed.getAsJsonArray("shop_cards"), String.valueOf(call.field("payment_method")));
        if (!ownedBy(card, call.user)) return shopError(422, "Unknown card");
        return shopError(402, "The card was declined");
    }

    private Reply cards(Call call) {
        JsonArray result = new JsonArray();
        for (JsonElement card : seed.getAsJsonArray("shop_cards")) {
            if (ownedBy(card.getAsJsonObject(), call.user)) result.add(withoutKey(card.getAsJsonObject(), "user_id"));
        }
        return ok(200, result);
    }

    private static boolean ownedBy(JsonObject object, JsonObject user) {
        return object != null && user != null && str(object, "user_id").equals(str(user, "id"));
    }

    private static Reply shopError(int status, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("errors", message);
        return new Reply(status, json);
    }

    private static JsonObject form(String body) {
        JsonObject json = new JsonObject();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = java.net.URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            json.addProperty(name, eq < 0 ? "" : java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return json;
    }

    /**
     * Token replies go out through exchange, which sets only Content-Type. They therefore lack the
     * Cache-Control: no-store header that OAuth 2.0 requires on token responses. An access token
     * lives EXPIRES_IN seconds from createdAt, counted in epoch seconds. A refresh token has no
     * age check: it stays usable until it is used once or revoked.
     */
    private JsonObject issue(JsonObject user, boolean withRefresh) {
        Token token = new Token(randomToken(), withRefresh ? randomToken() : null, user, now());
        accessTokens.put(token.access, token);
        if (token.refresh != null) refreshTokens.put(token.refresh, token);
        JsonObject json = new JsonObject();
        json.addProperty("access_token", token.access);
        if (token.refresh != null) json.addProperty("refresh_token", token.refresh);
        json.addProperty("token_type", "Bearer");
        json.addProperty("expires_in", EXPIRES_IN);
        json.addProperty("created_at", token.createdAt);
        return json;
    }

    private void revoke(Token token) {
        accessTokens.remove(token.access);
        if (token.refresh != null) refreshTokens.remove(token.refresh);
    }

    private boolean clientOk(Call call) {
        JsonObject client = seed.getAsJsonObject("client");
        return str(client, "client_id").equals(call.field("client_id"))
                && str(client, "client_secret").equals(call.field("client_secret"));
    }

    private JsonObject userByEmail(String email) {
        for (JsonElement user : seed.getAsJsonArray("users")) {
            if (str(user.getAsJsonObject(), "email").equalsIgnoreCase(email)) return user.getAsJsonObject();
        }
        return null;
    }

    private static boolean isMember(JsonObject home, JsonObject user) {
        if (user == null || !home.has("users")) return false;
        for (JsonElement id : home.getAsJsonArray("users")) if (id.getAsString().equals(str(user, "id"))) return true;
        return false;
    }

    private static JsonObject byId(JsonArray items, String id) {
        for (JsonElement item : items) if (str(item.getAsJsonObject(), "id").equals(id)) return item.getAsJsonObject();
        return null;
    }

    private static JsonObject withoutPassword(JsonObject user) {
        return withoutKey(user, "password");
    }

    private static JsonObject withoutKey(JsonObject object, String key) {
        JsonObject copy = object.deepCopy();
        copy.remove(key);
        return copy;
    }

    private static String str(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private String randomToken() {
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static Reply ok(int status, Object body) {
        return new Reply(status, body);
    }

    private static JsonObject error(String error, String description) {
        JsonObject json = new JsonObject();
        json.addProperty("error", error);
        if (description != null) json.addProperty("error_description", description);
        return json;
    }

    private static Reply invalidClient() {
        return new Reply(401, error("invalid_client", "Client authentication failed."));
    }

    private static Reply invalidGrant() {
        return new Reply(400, error("invalid_grant", INVALID_GRANT));
    }

    /**
     * The 401 carries the error only in its JSON body. No WWW-Authenticate header is set, although
     * a bearer-token resource server must send one with this status, so a client that reads the
     * challenge header finds nothing.
     */
    private static Reply invalidToken() {
        return new Reply(401, error("invalid_token", null));
    }

    private static Reply notFound(String message) {
        JsonObject json = new JsonObject();
        json.addProperty("errors", message);
        return new Reply(404, json);
    }

    private static Reply unprocessable(String message) {
        JsonObject json = new JsonObject();
        json.addProperty("errors", message);
        return new Reply(422, json);
    }

    /** The camera's snapshot at its snapshot_url: a picture with its name and the time it was taken. */
    private Reply snapshot(Call call) {
        JsonObject thing = byId(seed.getAsJsonArray("things"), call.param("thingId"));
        JsonObject url = thing == null ? null : byId(thing.getAsJsonObject("state").getAsJsonArray("attributes"), "snapshot_url");
        if (url == null || !str(url, "value").equals("/snapshots/" + call.param("thingId") + "/" + call.param("file"))) return notFound("Snapshot not found");
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(320, 180, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(new java.awt.Color(0x44, 0x66, 0x88));
        graphics.fillRect(0, 0, 320, 180);
        graphics.setColor(java.awt.Color.WHITE);
        graphics.drawString(str(thing, "name") + "  " + str(url, "timestamp"), 10, 170);
        graphics.dispose();
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "jpg", jpeg);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Reply(200, jpeg.toByteArray());
    }

    /** A camera's clips, newest first, two a page (?page=1, 2, ...), with their files' addresses on this server. */
    private Reply clips(Call call) {
        if (camera(call) == null) return notFound("Camera not found");
        int page = call.param("page") == null ? 1 : Integer.parseInt(call.param("page")), n = 0;
        JsonArray result = new JsonArray();
        for (JsonElement item : itemsOf("clips", call.param("homeId"))) {
            if (!call.param("cameraId").equals(str(item.getAsJsonObject(), "thing_id")) || n++ / 2 != page - 1) continue;
            JsonObject clip = item.getAsJsonObject().deepCopy();
            for (String url : new String[]{"video_url", "thumbnail_url"}) clip.addProperty(url, baseUrl() + str(clip, url).substring(1));
            result.add(clip);
        }
        return ok(200, result);
    }

    /** A copy of the first record of a collection whose field has that value, or null. */
    public synchronized JsonObject findBy(String collection, String field, String value) {
        for (JsonElement item : seed.getAsJsonArray(collection)) if (value.equals(str(item.getAsJsonObject(), field))) return item.getAsJsonObject().deepCopy();
        return null;
    }

    public static void main(String[] args) {
        BackendServer backend = new BackendServer();
        int port = backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in on http://127.0.0.1:" + port + "/, realtime on " + backend.realtimeUrl());
    }

    /** The home's owner sends a user's invitation again, or takes the user's access to the home away. */
    private Reply homeUser(Call call, boolean remove) {
        JsonObject home = memberHome(call);
        if (home == null) return notFound("Home not found");
        if (!str(call.user, "id").equals(str(home, "owner_id"))) return new Reply(403, error("forbidden", "Only the home's owner manages its users"));
        JsonPrimitive userId = new JsonPrimitive(call.param("userId"));
        if (userId.getAsString().equals(str(home, "owner_id")) || !home.getAsJsonArray("users").contains(userId)) return notFound("User not found");
        if (remove) {
            home.getAsJsonArray("users").remove(userId);
            announce(str(home, "id"), "home_updated", null, null);
            return ok(200, new JsonObject());
        }
        if (!seed.has("invitations")) seed.add("invitations", new JsonArray());
        JsonObject invitation = new JsonObject();
        invitation.addProperty("home_id", str(home, "id"));
        invitation.addProperty("email", str(byId(seed.getAsJsonArray("users"), userId.getAsString()), "email"));
        invitation.addProperty("sent_at", timestamp());
        seed.getAsJsonArray("invitations").add(invitation);
        return ok(201, invitation);
    }

    // Insurance: the home's policies, their insurer, attachments and document.

    private Reply insurances(Call call) {
        if (memberHome(call) == null) return notFound("Home not found");
        JsonArray result = new JsonArray();
        for (JsonElement insurance : itemsOf("insurances", call.param("homeId"))) result.add(insuranceJson(insurance.getAsJsonObject()));
        return ok(200, result);
    }

    /** The policy with the addresses of its document and of its attachments' images on this server. */
    private JsonObject insuranceJson(JsonObject insurance) {
        JsonObject json = insurance.deepCopy();
        json.addProperty("pdf_url", baseUrl() + "api/customer_app/homes/" + str(json, "home_id") + "/insurances/" + str(json, "id") + "/document");
        if (!json.has("attachments")) return json;
        for (JsonElement attachment : json.getAsJsonArray("attachments")) {
            attachment.getAsJsonObject().addProperty("url", baseUrl() + "files/" + str(attachment.getAsJsonObject(), "file"));
        }
        return json;
    }

    private Reply updateInsurance(Call call) {
        JsonObject insurance = homeItem(call, "insurances", call.param("insuranceId"));
        if (insurance == null) return notFound("Insurance not found");
        String name = call.field("provider_name"), providerId = call.field("provider_id");
        if (name == null || name.isBlank()) return unprocessable("An insurer is required");
        if (providerId != null && byId(seed.getAsJsonArray("insurance_providers"), providerId) == null) return unprocessable("Unknown insurer");
        insurance.addProperty("provider_name", name.trim());
        if (providerId == null) insurance.remove("provider_id");
        else insurance.addProperty("provider_id", providerId);
        return ok(200, insuranceJson(insurance));
    }

    private Reply deleteInsuranceAttachment(Call call) {
        JsonObject insurance = homeItem(call, "insurances", call.param("insuranceId"));
        JsonArray attachments = insurance == null ? null : insurance.getAsJsonArray("attachments");
        JsonObject attachment = attachments == null ? null : byId(attachments, call.param("attachmentId"));
        if (attachment == null) return notFound("Attachment not found");
        attachments.remove(attachment);
        seed.getAsJsonObject("files").remove(str(attachment, "file"));
        return ok(200, new JsonObject());
    }

    /** The policy's document: a one-page PDF that states the policy. */
    private Reply insuranceDocument(Call call) {
        JsonObject insurance = homeItem(call, "insurances", call.param("insuranceId"));
        if (insurance == null) return notFound("Insurance not found");
        String text = ("Policy " + str(insurance, "policy_number") + " with " + str(insurance, "provider_name")
                + ", valid until " + str(insurance, "expires_at")).replaceAll("[()\\\\]", "");
        String stream = "BT /F1 12 Tf 50 750 Td (" + text + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n"), xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return ok(200, pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    /** A stored file, e.g. an attachment's image; its address needs no token, as a signed file address. */
    private Reply file(Call call) {
        JsonElement data = seed.getAsJsonObject("files").get(call.param("name"));
        return data == null ? notFound("File not found") : ok(200, Base64.getDecoder().decode(data.getAsString()));
    }

    // CMS: the delivery API's reads of the app's content (locales, content types, entries), from the seed's "cms".

    /**
     * A collection of the space, "master" its only environment: the items that have each value the query
     * asks for, by content_type or by a sys.NAME or fields.NAME path.
     */
    private Reply cms(Call call) {
        JsonObject cms = seed.getAsJsonObject("cms");
        // The CMS access token is accepted only from the Authorization header. One sent as the
        // access_token query parameter, which the delivery API also takes, does not count here,
        // and the request gets 401 AccessTokenInvalid.
        if (!("Bearer " + str(cms, "token")).equals(call.authorization)) return new Reply(401, cmsError("AccessTokenInvalid", "The access token is invalid."));
        // Only the path with an environment segment is routed, and "master" is the only
        // environment accepted. The delivery API's shorter /spaces/{space}/entries form, which
        // means master, gets 404 from the route table here.
        if (!str(cms, "space").equals(call.param("space")) || !"master".equals(call.param("environment"))
                || !cms.has(call.param("collection"))) return new Reply(404, cmsError("NotFound", "The resource could not be found."));
        JsonArray items = new JsonArray();
        for (JsonElement item : cms.getAsJsonArray(call.param("collection"))) {
            boolean matches = true;
            // A query parameter acts as a filter only if it is content_type or starts with sys. or
            // fields.; locale, order, skip, limit, select and the like are skipped. A filter with
            // a bracketed operator such as [in] or [exists], which the delivery API supports, gets
            // 400 InvalidQuery. Matching is string equality on a primitive, so a filter on an
            // array field never matches; the delivery API matches arrays that contain the value.
            // For example, content_type=faq&fields.slug=help keeps an item only if
            // sys.contentType.sys.id is "faq" and fields.slug is "help".
            for (Map.Entry<String, String> param : call.params.entrySet()) {
                String path = param.getKey().equals("content_type") ? "sys.contentType.sys.id" : param.getKey();
                if (!path.startsWith("sys.") && !path.startsWith("fields.")) continue;
                if (path.contains("[")) return new Reply(400, cmsError("InvalidQuery", "The operator of " + path + " is not supported."));
                JsonElement value = item;
                for (String name : path.split("\\.")) value = value != null && value.isJsonObject() ? value.getAsJsonObject().get(name) : null;
                matches &= value != null && value.isJsonPrimitive() && value.getAsString().equals(param.getValue());
            }
            if (matches) items.add(item);
        }
        JsonObject array = new JsonObject(), sys = new JsonObject();
        sys.addProperty("type", "Array");
        array.add("sys", sys);
        // total, skip and limit are fixed. Every matching item comes back in one page with skip 0
        // and limit 1000, whatever skip or limit the query sends, so a client that pages through
        // the results gets the whole list on each request.
        array.addProperty("total", items.size());
        array.addProperty("skip", 0);
        array.addProperty("limit", 1000);
        array.add("items", items);
        return ok(200, array);
    }

    private static JsonObject cmsError(String id, String message) {
        JsonObject json = new JsonObject(), sys = new JsonObject();
        sys.addProperty("type", "Error");
        sys.addProperty("id", id);
        json.add("sys", sys);
        json.addProperty("message", message);
        return json;
    }

    /** The hub with that hardware id is on a network: it is online in its home, whose apps reload its things. */
    private synchronized void hubOnline(String hardwareId) {
        JsonObject hub = findBy("things", "hardware_id", hardwareId);
        if (hub == null) return;
        byId(seed.getAsJsonArray("things"), str(hub, "id")).addProperty("health", "alive");
        announce(str(hub, "home_id"), "home_updated", null, null);
    }

    /** A thing's health as its hub reports it ("alive", "dead"), told to the home's apps. */
    public synchronized void setHealth(String thingId, String health) {
        JsonObject thing = byId(seed.getAsJsonArray("things"), thingId);
        thing.addProperty("health", health);
        announce(str(thing, "home_id"), "thing_updated", "thing_id", thingId);
    }
}
