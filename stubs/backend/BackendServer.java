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
        route("PUT", "/api/customer_app/homes/{homeId}", false, this::updateHome);
        route("PUT", "/api/customer_app/homes/{homeId}/auto_arming", false, this::updateAutoArming);
        route("PUT", "/api/customer_app/geofences/{geoFenceId}", false, this::updateGeoFence);
        route("POST", "/api/customer_app/geofences/{geoFenceId}/{transition}", false, this::geoFenceTransition);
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

    /** A copy of the record with that id in a collection of the state (e.g. "homes", "geofences"), or null. */
    public synchronized JsonObject find(String collection, String id) {
        JsonObject record = byId(seed.getAsJsonArray(collection), id);
        return record == null ? null : record.deepCopy();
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

    /** Address and location of a home; only the fields sent change. */
    private Reply updateHome(Call call) {
        JsonObject home = byId(seed.getAsJsonArray("homes"), call.param("homeId"));
        if (home == null || !isMember(home, call.user)) return notFound("Home not found");
        if (!validLocation(call.body)) return unprocessable("Invalid location");
        for (String key : new String[] {"addressline1", "addressline2", "city", "postcode", "latitude", "longitude"}) {
            if (call.body.has(key) && !call.body.get(key).isJsonNull()) home.add(key, call.body.get(key));
        }
        return ok(200, withoutKey(home, "users"));
    }

    /** Turns auto-arming of a home on or off; answers the home's geofence, made at the home on first use. */
    private Reply updateAutoArming(Call call) {
        JsonObject home = byId(seed.getAsJsonArray("homes"), call.param("homeId"));
        if (home == null || !isMember(home, call.user)) return notFound("Home not found");
        JsonElement value = call.body.get("auto_arming");
        if (value == null || !value.isJsonPrimitive() || !value.getAsJsonPrimitive().isBoolean()) return unprocessable("auto_arming must be true or false");
        home.add("auto_arming", value);
        JsonArray fences = seed.getAsJsonArray("geofences");
        for (JsonElement fence : fences) if (str(fence.getAsJsonObject(), "home_id").equals(str(home, "id"))) return ok(200, fence);
        JsonObject fence = new JsonObject();
        fence.addProperty("id", "g" + (fences.size() + 1));
        fence.addProperty("home_id", str(home, "id"));
        fence.add("latitude", home.get("latitude"));
        fence.add("longitude", home.get("longitude"));
        fence.addProperty("radius", 300);
        fence.add("people_at_home", new JsonArray());
        fences.add(fence);
        return ok(200, fence);
    }

    /** Radius (positive) or centre of a geofence of one of the user's homes. */
    private Reply updateGeoFence(Call call) {
        JsonObject fence = memberFence(call);
        if (fence == null) return notFound("Geofence not found");
        JsonElement radius = call.body.get("radius");
        if (!validLocation(call.body) || radius != null && !(radius.getAsDouble() > 0)) return unprocessable("Invalid geofence");
        for (String key : new String[] {"latitude", "longitude", "radius"}) if (call.body.has(key)) fence.add(key, call.body.get(key));
        return ok(200, fence);
    }

    /** The user entered ("enter") or left ("exit") the geofence: they count as at home or not. */
    private Reply geoFenceTransition(Call call) {
        JsonObject fence = memberFence(call);
        String transition = call.param("transition");
        if (fence == null || !transition.equals("enter") && !transition.equals("exit")) return notFound("Geofence not found");
        JsonArray people = fence.getAsJsonArray("people_at_home");
        people.remove(call.user.get("id"));
        if (transition.equals("enter")) people.add(call.user.get("id"));
        return ok(200, fence);
    }

    private JsonObject memberFence(Call call) {
        JsonObject fence = byId(seed.getAsJsonArray("geofences"), call.param("geoFenceId"));
        JsonObject home = fence == null ? null : byId(seed.getAsJsonArray("homes"), str(fence, "home_id"));
        return home != null && isMember(home, call.user) ? fence : null;
    }

    private static boolean validLocation(JsonObject body) {
        JsonElement lat = body.get("latitude"), lng = body.get("longitude");
        return (lat == null || Math.abs(lat.getAsDouble()) <= 90) && (lng == null || Math.abs(lng.getAsDouble()) <= 180);
    }

    private static Reply unprocessable(String message) {
        JsonObject json = new JsonObject();
        json.addProperty("errors", message);
        return new Reply(422, json);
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

    public static void main(String[] args) {
        BackendServer backend = new BackendServer();
        int port = backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in on http://127.0.0.1:" + port + "/");
    }
}
