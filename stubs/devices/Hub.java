// Stand-in for the home's hub as a device on the local network: it lists the Wi-Fi networks it
// sees and joins one when given its password.
package devices;

import java.util.ArrayList;
import java.util.List;

public class Hub {
    private static final Hub INSTANCE = new Hub();
    private String ssid;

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
        return true;
    }

    /** The network the hub is on, null before it has joined one. */
    public synchronized String getSsid() {
        return ssid;
    }
}
