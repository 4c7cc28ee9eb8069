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
    private final Map<String, JsonObject> carts = new HashMap<>();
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
