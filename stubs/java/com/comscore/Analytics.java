// Stand-in for com.comscore.Analytics (comScore Android analytics, not served by the registry).
// Nothing leaves the device: what the app sends is recorded in memory (see StreamingAnalytics).
package com.comscore;

import android.content.Context;

public final class Analytics {
    private static final Configuration CONFIGURATION = new Configuration();
    private static boolean started;

    private Analytics() {
    }

    public static Configuration getConfiguration() {
        return CONFIGURATION;
    }

    public static synchronized void start(Context context) {
        started = true;
    }

    /** Stand-in only: whether start() was called. */
    public static synchronized boolean isStarted() {
        return started;
    }
}
