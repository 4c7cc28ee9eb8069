// Stand-in for the app's REST backend: OAuth token and revoke, the customer_app API and the status page,
// over HTTP on 127.0.0.1, state kept in memory and seeded from stubs/backend/seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.util.ArrayList;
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
        JsonObject body; JsonObject user; final Map<String, String> params = new HashMap<>();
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
    private final JsonObject seed;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Token> accessTokens = new HashMap<>();
    private final Map<String, Token> refreshTokens = new HashMap<>();
    private final List<Map<String, Object>> events = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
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
        route("POST", "/oauth/token", false, this::token);
        route("POST", "/oauth/revoke", false, this::revoke);
        route("GET", "/statuspage", false, call -> ok(200, seed.get("statuspage")));
        route("GET", "/api/customer_app/incident_responses", false, call -> ok(200, seed.get("incident_responses")));
        route("GET", "/api/customer_app/users/me", false, call -> ok(200, withoutPassword(call.user)));
        route("GET", "/api/customer_app/homes", false, this::homes);
        route("POST", "/api/customer_app/homes/{homeId}/analytics_events", false, this::analyticsEvent);
        route("GET", "/api/customer_app/homes/{homeId}/video_pack_subscription", false, this::videoPackSubscription);
        route("GET", "/api/customer_app/homes/{homeId}/installable_devices", false, this::installableDevices);
        route("GET", "/api/customer_app/homes/{homeId}/things", false, this::homeThings);
        route("POST", "/api/customer_app/homes/{homeId}/things", false, this::addThing);
        route("PUT", "/api/customer_app/homes/{homeId}/things/{thingId}", false, this::updateThing);
        route("GET", "/api/customer_app/homes/{homeId}/rooms", false, call -> memberHome(call) == null ? notFound("Home not found") : ok(200, rooms(memberHome(call))));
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
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized List<Map<String, Object>> analyticsEvents() {
        return new ArrayList<>(events);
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
        byte[] bytes = gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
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
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement body = JsonParser.parseReader(reader);
            call.body = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }
        Token token = null;
        if (path.startsWith("/api/")) {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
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
        return new Reply(400, error("unsupported_grant_type", "The authorization grant type is not supported."));
    }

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
            if (isMember(home.getAsJsonObject(), call.user)) result.add(withoutKey(home.getAsJsonObject(), "users"));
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
                && (bridge == null || !"neos.smartcam".equals(str(bridge, "type")) || !bridge.get("online").getAsBoolean())) {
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

    private JsonObject homeThing(String homeId, String thingId) {
        JsonObject thing = thingId == null ? null : byId(seed.getAsJsonArray("things"), thingId);
        return thing != null && homeId.equals(str(thing, "home_id")) ? thing : null;
    }

    private static JsonArray rooms(JsonObject home) {
        return home.has("rooms") ? home.getAsJsonArray("rooms") : new JsonArray();
    }

    /** The thing as the app reads it: without its home, with its room's name. */
    private static JsonObject thingJson(JsonObject home, JsonObject thing) {
        JsonObject copy = withoutKey(thing, "home_id");
        JsonObject room = str(thing, "room_id") == null ? null : byId(rooms(home), str(thing, "room_id"));
        copy.addProperty("room", room == null ? null : str(room, "name"));
        return copy;
    }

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

    public static void main(String[] args) {
        BackendServer backend = new BackendServer();
        int port = backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in on http://127.0.0.1:" + port + "/");
    }
}
