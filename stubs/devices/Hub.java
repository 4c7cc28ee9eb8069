// Stand-in for the home's hub as a device on the local network: it lists the Wi-Fi networks it
// sees and joins one when given its password, then reports itself online to its backend.
package devices;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class Hub {
    private static final Hub INSTANCE = new Hub();
    private final String hardwareId = "HUB-0002";
    private String ssid;
    private Consumer<String> backend = id -> { };

    public static Hub getInstance() {
        return INSTANCE;
    }

    public synchronized List<WifiNetwork> scanNetworks() {
        return new ArrayList<>(WifiNetwork.IN_RANGE);
    }

    /** Joins the network; false when it is not in range or the password is wrong. */
    public synchronized boolean joinWifi(String ssid, String password) {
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
