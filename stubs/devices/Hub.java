// Stand-in for the home's hub as a device on the local network: it lists the Wi-Fi networks it
// sees and joins one when given its password, then reports itself online to its backend. Switched
// off, it does not answer.
package devices;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class Hub {
    private static final Hub INSTANCE = new Hub();
    private final String hardwareId = "HUB-0002";
    private String ssid;
    private boolean switchedOn = true;
    private Consumer<String> backend = id -> { };

    public static Hub getInstance() {
        return INSTANCE;
    }

    /** Switched off, it does not answer the phone. */
    public synchronized void setSwitchedOn(boolean switchedOn) {
        this.switchedOn = switchedOn;
    }

    public synchronized List<WifiNetwork> scanNetworks() {
        if (!switchedOn) throw new IllegalStateException("The hub does not answer");
        return new ArrayList<>(WifiNetwork.IN_RANGE);
    }

    /** Joins the network; false when it is not in range or the password is wrong. */
    public synchronized boolean joinWifi(String ssid, String password) {
        if (!switchedOn) throw new IllegalStateException("The hub does not answer");
        if (!WifiNetwork.accepts(ssid, password)) return false;
        this.ssid = ssid;
        backend.accept(hardwareId);
        return true;
    }

    /** The backend the hub reports to by its hardware id once it is on a network (the backend stand-in sets itself). */
    public synchronized void reportTo(Consumer<String> backend) {
        this.backend = backend;
    }

    /** The network the hub is on, null before it has joined one. */
    public synchronized String getSsid() {
        return ssid;
    }
}
