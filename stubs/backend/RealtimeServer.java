// Stand-in for the Pusher realtime service: a WebSocket server on 127.0.0.1 speaking the Pusher protocol as far as
// the app's client uses it (connect with the app key, subscribe, unsubscribe, ping, events on channels).
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicLong;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

public class RealtimeServer extends WebSocketServer {

    private final String appKey;
    private final Map<WebSocket, Set<String>> channels = new ConcurrentHashMap<>();
    private final AtomicLong sockets = new AtomicLong();
    private final CountDownLatch started = new CountDownLatch(1);

    public RealtimeServer(String appKey) {
        super(new InetSocketAddress("127.0.0.1", 0));
        this.appKey = appKey;
    }

    /** Starts listening on a free port and returns it. */
    public int begin() {
        start();
        try {
            started.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return getPort();
    }

    /** Sends the event to every connection subscribed to the channel. */
    public void send(String channel, String event, String data) {
        JsonObject message = message(event, data);
        message.addProperty("channel", channel);
        for (Map.Entry<WebSocket, Set<String>> entry : channels.entrySet()) {
            if (entry.getValue().contains(channel)) entry.getKey().send(message.toString());
        }
    }

    public int subscribers(String channel) {
        int count = 0;
        for (Set<String> subscribed : channels.values()) if (subscribed.contains(channel)) count++;
        return count;
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        if (!handshake.getResourceDescriptor().startsWith("/app/" + appKey + "?")) {
            conn.send(message("pusher:error", "{\"code\":4001,\"message\":\"App key not found\"}").toString());
            conn.close(4001, "App key not found");
            return;
        }
        channels.put(conn, ConcurrentHashMap.newKeySet());
        conn.send(message("pusher:connection_established",
                "{\"socket_id\":\"" + sockets.incrementAndGet() + "." + conn.hashCode() + "\",\"activity_timeout\":120}").toString());
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        JsonObject message = JsonParser.parseString(text).getAsJsonObject();
        String event = message.get("event").getAsString();
        Set<String> subscribed = channels.get(conn);
        if (subscribed == null) return;
        if (event.equals("pusher:ping")) {
            conn.send(message("pusher:pong", "{}").toString());
        } else if (event.equals("pusher:subscribe") || event.equals("pusher:unsubscribe")) {
            String channel = message.getAsJsonObject("data").get("channel").getAsString();
            if (event.equals("pusher:unsubscribe")) {
                subscribed.remove(channel);
                return;
            }
            // Any channel is joined at once and its auth field is never read, unlike Pusher, which
            // refuses private- and presence- channels that come without a valid signature.
            subscribed.add(channel);
            JsonObject reply = message("pusher_internal:subscription_succeeded", "{}");
            reply.addProperty("channel", channel);
            conn.send(reply.toString());
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        channels.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn != null) channels.remove(conn);
        else started.countDown();
    }

    private static JsonObject message(String event, String data) {
        JsonObject message = new JsonObject();
        message.addProperty("event", event);
        message.addProperty("data", data);
        return message;
    }
}
