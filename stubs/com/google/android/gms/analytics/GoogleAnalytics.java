// Stand-in for Google Analytics v3 (play-services-analytics): the only served build with its
// implementation (8.4.0) is binary-incompatible with the play-services-basement the other Google
// libraries need, and later builds need play-services-analytics-impl, which is not served. The service
// behind it (Universal Analytics) takes no more hits. Trackers keep their fields and send nothing.
package com.google.android.gms.analytics;

import android.app.Application;
import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    public Tracker newTracker(int configResId) {
        return new Tracker();
    }

    public void enableAutoActivityReports(Application application) {
    }
}
