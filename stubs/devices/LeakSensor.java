// Stand-in for the leak sensor as a device: in set-up mode (after its battery is activated) it
// answers the phone on its own Wi-Fi, lists the networks it sees and joins the home's when given
// its password.
package devices;

import java.util.ArrayList;
import java.util.List;

public class LeakSensor {
    private static final LeakSensor INSTANCE = new LeakSensor();
    private final String serial = "LB-0001";
    private boolean setUpMode = true;

    public static LeakSensor getInstance() {
        return INSTANCE;
    }

    /** Out of set-up mode (battery not activated, say) it does not answer. */
    public synchronized void setSetUpMode(boolean setUpMode) {
        this.setUpMode = setUpMode;
    }

    /** Whether the sensor answers the phone. */
    public synchronized boolean connect() {
        return setUpMode;
    }

    public synchronized List<WifiNetwork> scanNetworks() {
        if (!setUpMode) throw new IllegalStateException("The leak sensor does not answer");
        return new ArrayList<>(WifiNetwork.IN_RANGE);
    }

    /** Joins the home network and leaves set-up mode; false when it cannot join. */
    public synchronized boolean joinWifi(String ssid, String password) {
        if (!setUpMode || !WifiNetwork.accepts(ssid, password)) return false;
        setUpMode = false;
        return true;
    }

    public String getSerial() {
        return serial;
    }
}
