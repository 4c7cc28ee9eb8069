// Stand-in for the Pusher client's options: where the realtime server is (the backend stand-in).
package com.pusher.client;

public class PusherOptions {

    String host = "127.0.0.1";
    int wsPort = 80;
    boolean useTLS;

    public PusherOptions setHost(String host) {
        this.host = host;
        return this;
    }

    public PusherOptions setWsPort(int wsPort) {
        this.wsPort = wsPort;
        return this;
    }

    public PusherOptions setUseTLS(boolean useTLS) {
        this.useTLS = useTLS;
        return this;
    }
}
