package com.brimelio.homeinsurance.helpers;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The Wi-Fi network the phone is on.
 */
public class WifiNetworkHelper {

    /** The network's name without the quotes Android adds; null when it is not known. */
    public static String getCurrentSsid(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null || ssid.length() < 2 || !ssid.startsWith("\"")) return null;
        return ssid.substring(1, ssid.length() - 1);
    }
}
