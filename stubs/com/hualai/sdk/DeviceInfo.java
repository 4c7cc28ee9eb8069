// Stand-in for the Hualai camera SDK: what a simulated camera reports about itself.
package com.hualai.sdk;

public class DeviceInfo {
    private final String mac;
    private String ssid = "";
    private String ip = "";
    private String firmwareVersion;
    /** The motion zone: type, x, y, width, height; null when none is set. */
    private int[] motionZone;

    public DeviceInfo(String mac, String firmwareVersion) {
        this.mac = mac;
        this.firmwareVersion = firmwareVersion;
    }

    public String getMac() {
        return mac;
    }

    public String getSsid() {
        return ssid;
    }

    public String getIp() {
        return ip;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public int[] getMotionZone() {
        return motionZone;
    }

    void join(String ssid, String ip) {
        this.ssid = ssid;
        this.ip = ip;
    }

    void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    void setMotionZone(int[] motionZone) {
        this.motionZone = motionZone;
    }
}
