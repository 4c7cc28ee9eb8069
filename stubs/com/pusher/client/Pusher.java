// Stand-in for the Pusher realtime client: while connected it polls the backend stand-in's
// realtime route for each subscribed channel and hands each new event to the listeners bound to it.
package com.pusher.client;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pusher.client.channel.Channel;
import com.pusher.client.channel.PusherEvent;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Pusher {

    private static final long POLL_MILLIS = 500;

    private final PusherOptions options;
    private final Map<String, Channel> channels = new ConcurrentHashMap<>();
    /** Per channel, the id of the last event seen; -1 until the server said where the channel is. */
    private final Map<String, Long> lastIds = new ConcurrentHashMap<>();
    private volatile Thread poller;

    public Pusher(String apiKey, PusherOptions options) {
        this.options = options;
    }

    public synchronized void connect() {
        if (poller != null) return;
        poller = new Thread(this::poll, "pusher-stand-in");
        poller.setDaemon(true);
        poller.start();
    }

    public synchronized void disconnect() {
        if (poller != null) poller.interrupt();
        poller = null;
    }

    public Channel subscribe(String channelName) {
        lastIds.put(channelName, -1L);
        return channels.computeIfAbsent(channelName, Channel::new);
    }

    private void poll() {
        Thread self = Thread.currentThread();
        while (poller == self) {
            for (Channel channel : channels.values()) {
                try {
                    fetch(channel);
                } catch (Exception e) {
                    // The server is away: the next round asks again, as a client reconnects.
                }
            }
            try {
                Thread.sleep(POLL_MILLIS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void fetch(Channel channel) throws Exception {
        String name = channel.getName();
        URL url = new URL((options.useTLS ? "https" : "http") + "://" + options.host + ":" + options.wsPort
                + "/realtime/" + URLEncoder.encode(name, "UTF-8") + "/" + lastIds.get(name));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject reply = JsonParser.parseReader(reader).getAsJsonObject();
            for (JsonElement element : reply.getAsJsonArray("events")) {
                JsonObject event = element.getAsJsonObject();
                channel.deliver(new PusherEvent(event.get("event").getAsString(), event.get("data").getAsString()));
            }
            lastIds.put(name, reply.get("last").getAsLong());
        } finally {
            connection.disconnect();
        }
    }
}
