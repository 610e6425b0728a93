// Stand-in for the AppsFlyer SDK (af-android-sdk): the served SDK loads its event code at run time
// from classes it carries encrypted, which no JVM (Robolectric) can load, so its first event ends in
// an error on its own thread and stops the program. Here the SDK starts, keeps the customer user id
// where AppsFlyerProperties reads it, and logs events and tokens locally; nothing is sent.
package com.appsflyer;

import android.content.Context;
import android.util.Log;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public AppsFlyerLib init(String devKey, Object conversionListener, Context context) {
        return this;
    }

    public void start(Context context) {
    }

    public void setCustomerUserId(String id) {
        AppsFlyerProperties.getInstance().set("AppUserId", id);
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.d("AppsFlyer", "event " + eventName + " " + eventValues);
    }

    public void updateServerUninstallToken(Context context, String token) {
    }
}
