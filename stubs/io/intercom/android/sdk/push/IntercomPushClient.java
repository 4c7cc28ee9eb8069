// Stand-in for the Intercom push client: tells its pushes apart by the "receiver" key and only logs them.
package io.intercom.android.sdk.push;

import android.app.Application;
import android.util.Log;

import java.util.Map;

public class IntercomPushClient {

    public boolean isIntercomPush(Map<String, String> data) {
        return "intercom".equals(data.get("receiver"));
    }

    public void handlePush(Application application, Map<String, String> data) {
        Log.d("IntercomPushClient", "push " + data);
    }
}
