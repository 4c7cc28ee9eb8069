// Stand-in for a Pusher event: its name and data (a JSON string).
package com.pusher.client.channel;

public class PusherEvent {

    private final String eventName;
    private final String data;

    public PusherEvent(String eventName, String data) {
        this.eventName = eventName;
        this.data = data;
    }

    public String getEventName() {
        return eventName;
    }

    public String getData() {
        return data;
    }
}
