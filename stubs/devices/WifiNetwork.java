// Stand-in for the Wi-Fi networks around the home that the hub and the leak sensor see.
package devices;

import java.util.Arrays;
import java.util.List;

public class WifiNetwork {
    /** The networks in range: the home's own (with its password) and a neighbour's open one. */
    static final List<WifiNetwork> IN_RANGE = Arrays.asList(
            new WifiNetwork("HomeNetwork", "home-network-key", 0.9),
            new WifiNetwork("HomeNetwork-Guest", "guest-network-key", 0.6),
            new WifiNetwork("Neighbours", null, 0.2));

    private final String ssid;
    private final String password;
    private final double level;

    WifiNetwork(String ssid, String password, double level) {
        this.ssid = ssid;
        this.password = password;
        this.level = level;
    }

    public String getSsid() {
        return ssid;
    }

    public boolean isEncrypted() {
        return password != null;
    }

    /** Signal strength from 0 to 1. */
    public double getLevel() {
        return level;
    }

    /** Whether a device given this name and password gets onto a network in range. */
    static boolean accepts(String ssid, String password) {
        for (WifiNetwork network : IN_RANGE) {
            if (network.ssid.equals(ssid)) return network.password == null || network.password.equals(password);
        }
        return false;
    }
}
