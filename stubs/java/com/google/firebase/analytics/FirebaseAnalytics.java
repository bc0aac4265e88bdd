// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics, not served by
// the registry). Nothing leaves the device: events are recorded in memory, where a test or a run
// reads them through events() (stand-in only); user properties are dropped.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {

    /** One logged event (stand-in only). */
    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private final List<Event> events = new ArrayList<>();
    private boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /** Kept only while collection is enabled, as the SDK sends nothing otherwise. */
    public synchronized void logEvent(String name, Bundle params) {
        if (collectionEnabled) events.add(new Event(name, params == null ? null : new Bundle(params)));
    }

    public void setUserProperty(String name, String value) {
    }

    public synchronized void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    /** Stand-in only: the events logged so far, oldest first. */
    public static List<Event> events() {
        synchronized (INSTANCE) {
            return new ArrayList<>(INSTANCE.events);
        }
    }
}
