// Stand-in for a Pusher channel: the listeners bound to its events.
package com.pusher.client.channel;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Channel {

    private final String name;
    private final Map<String, List<SubscriptionEventListener>> listeners = new ConcurrentHashMap<>();

    public Channel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void bind(String eventName, SubscriptionEventListener listener) {
        listeners.computeIfAbsent(eventName, key -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public void deliver(PusherEvent event) {
        List<SubscriptionEventListener> bound = listeners.get(event.getEventName());
        if (bound == null) return;
        for (SubscriptionEventListener listener : bound) listener.onEvent(event);
    }
}
