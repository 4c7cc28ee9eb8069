/*
 * Asks ConnectivityManager for the active network's capabilities and answers true only when they
 * include NET_CAPABILITY_INTERNET; with no connectivity service or no active network the
 * capabilities are null and the answer is false.
 */
package uk.co.elnero.android.core_data.helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * Tells whether the device has a network connection that reaches the internet.
 */
public class NetworkConnectionHelper {

    public static boolean checkForInternetConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
