package com.brimelio.homeinsurance.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens web pages and store pages in another app.
 */
public class LinkHelper {

    public static void openLink(Context context, String url) {
        if (url == null || url.isEmpty()) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The query is the store's id parameter, e.g. "com.example.app&hl=en_GB". */
    public static void openLinkToAppInStore(Context context, String query) {
        openLink(context, "https://play.google.com/store/apps/details?id=" + query);
    }
}
