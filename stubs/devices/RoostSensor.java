// Stand-in for a Roost sensor (water, smoke-alarm battery or garage door) as a device: after its
// reset it is in pairing mode, answers the phone when asked by its serial, and joins the home's
// Wi-Fi when given its password.
package devices;

public class RoostSensor {
    private static final RoostSensor INSTANCE = new RoostSensor();
    private final String serial = "RS-0001";
    private boolean pairingMode = true;

    public static RoostSensor getInstance() {
        return INSTANCE;
    }

    public synchronized void setPairingMode(boolean pairingMode) {
        this.pairingMode = pairingMode;
    }

    /** Whether the sensor with this serial answers; only one in pairing mode does. */
    public synchronized boolean connect(String serial) {
        return pairingMode && this.serial.equalsIgnoreCase(serial);
    }

    /** Joins the home network and leaves pairing mode; false when it cannot join. */
    public synchronized boolean joinWifi(String ssid, String password) {
        if (!pairingMode || !WifiNetwork.accepts(ssid, password)) return false;
        pairingMode = false;
        return true;
    }

    public String getSerial() {
        return serial;
    }
}
