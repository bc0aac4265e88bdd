// Stand-in for com.comscore.Analytics (comScore Android analytics, not served by the registry).
// Nothing leaves the device: what the app streams is recorded in memory (see StreamingAnalytics).
package com.comscore;

import android.content.Context;

public final class Analytics {
    private static final Configuration CONFIGURATION = new Configuration();

    private Analytics() {
    }

    public static Configuration getConfiguration() {
        return CONFIGURATION;
    }

    public static void start(Context context) {
    }
}
