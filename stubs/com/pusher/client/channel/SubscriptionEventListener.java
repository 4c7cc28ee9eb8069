// Stand-in for the Pusher listener of one event on a channel.
package com.pusher.client.channel;

public interface SubscriptionEventListener {
    void onEvent(PusherEvent event);
}
