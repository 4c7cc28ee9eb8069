// Stand-in for the Hualai camera SDK: simulated cameras near the phone. A boxed camera waits in
// pairing mode until it is sent Wi-Fi credentials; paired cameras stream, update their firmware
// and keep a motion zone.
package com.hualai.sdk;

import java.util.ArrayList;
import java.util.List;

public class HualaiSdk {
    public static final String LATEST_FIRMWARE = "4.9.6";
    private static final HualaiSdk INSTANCE = new HualaiSdk();

    public interface FirmwareListener {
        void onProgress(int percent);

        void onFinished(boolean success);
    }

    private final List<DeviceInfo> waiting = new ArrayList<>();
    private final List<DeviceInfo> paired = new ArrayList<>();
    private String streamingMac;
    private boolean firmwareUpdateFails;

    HualaiSdk() {
        waiting.add(new DeviceInfo("2C:AA:8E:00:00:01", LATEST_FIRMWARE));
        waiting.add(new DeviceInfo("2C:AA:8E:00:00:02", "4.9.1"));
        // the home's camera, already on its Wi-Fi, with older firmware
        DeviceInfo home = new DeviceInfo("AA:BB:CC:00:11:22", "4.9.5");
        home.join("HomeNet", "10.0.0.2");
        paired.add(home);
    }

    public static HualaiSdk getInstance() {
        return INSTANCE;
    }

    /** A camera taken out of its box: it waits in pairing mode. */
    public synchronized void addCameraInPairingMode(DeviceInfo camera) {
        waiting.add(camera);
    }

    public synchronized void clearCamerasInPairingMode() {
        waiting.clear();
    }

    /** The next firmware updates fail (a camera losing power, say). */
    public synchronized void setFirmwareUpdateFails(boolean fails) {
        firmwareUpdateFails = fails;
    }

    /**
     * Sends the network to the camera in pairing mode, which joins it. Null when no camera answers;
     * a password shorter than WPA's 8 characters is refused.
     */
    public synchronized DeviceInfo joinWifi(String ssid, String password) {
        if (waiting.isEmpty()) return null;
        if (ssid == null || ssid.isEmpty() || password == null || password.length() < 8) {
            throw new IllegalArgumentException("The camera could not join " + ssid);
        }
        DeviceInfo camera = waiting.remove(0);
        camera.join(ssid, "10.0.0." + (paired.size() + 2));
        paired.add(camera);
        return camera;
    }

    public synchronized List<DeviceInfo> getDeviceList() {
        return new ArrayList<>(paired);
    }

    public synchronized void startStream(String mac) {
        streamingMac = find(mac).getMac();
    }

    public synchronized void stopStream() {
        streamingMac = null;
    }

    public synchronized String getStreamingMac() {
        return streamingMac;
    }

    public String getLatestFirmwareVersion() {
        return LATEST_FIRMWARE;
    }

    /** Installs the latest firmware in four steps, reporting each. */
    public void updateFirmware(String mac, FirmwareListener listener) {
        DeviceInfo camera;
        boolean fails;
        synchronized (this) {
            camera = find(mac);
            fails = firmwareUpdateFails;
        }
        for (int percent = 25; percent <= (fails ? 50 : 100); percent += 25) listener.onProgress(percent);
        if (!fails) {
            synchronized (this) {
                camera.setFirmwareVersion(LATEST_FIRMWARE);
            }
        }
        listener.onFinished(!fails);
    }

    public synchronized void setMotionZone(String mac, int type, int x, int y, int width, int height) {
        find(mac).setMotionZone(new int[]{type, x, y, width, height});
    }

    private DeviceInfo find(String mac) {
        for (DeviceInfo camera : paired) {
            if (camera.getMac().equalsIgnoreCase(mac)) return camera;
        }
        throw new IllegalArgumentException("No camera " + mac);
    }
}
