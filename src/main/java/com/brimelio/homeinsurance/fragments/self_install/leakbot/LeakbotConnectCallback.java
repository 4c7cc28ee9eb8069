package com.brimelio.homeinsurance.fragments.self_install.leakbot;

/**
 * Asks the install host to connect to the leak sensor.
 */
public interface LeakbotConnectCallback {
    void connectToLeakbot();
}
