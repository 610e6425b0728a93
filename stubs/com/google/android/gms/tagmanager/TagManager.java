// Stand-in for Google Tag Manager v4 (shipped in the same unusable play-services-analytics 8.4.0 as
// GoogleAnalytics, see ../analytics/GoogleAnalytics.java): one instance, no containers.
package com.google.android.gms.tagmanager;

import android.content.Context;

public class TagManager {
    private static TagManager instance;

    public static synchronized TagManager getInstance(Context context) {
        if (instance == null) instance = new TagManager();
        return instance;
    }
}
