// Stand-in for com.atinternet.tracker.ATInternet (AT Internet SmartTag SDK, not served by the
// registry): hands out one Tracker per name. Nothing leaves the device (see Tracker).
package com.atinternet.tracker;

import java.util.HashMap;
import java.util.Map;

public final class ATInternet {
    private static final ATInternet INSTANCE = new ATInternet();

    private final Map<String, Tracker> trackers = new HashMap<>();

    private ATInternet() {
    }

    public static ATInternet getInstance() {
        return INSTANCE;
    }

    public synchronized Tracker getTracker(String name) {
        return getTracker(name, new HashMap<>());
    }

    /** The configuration is kept by the first call for a name, as later calls return that tracker. */
    public synchronized Tracker getTracker(String name, HashMap<String, Object> configuration) {
        Tracker tracker = trackers.get(name);
        if (tracker == null) {
            tracker = new Tracker(configuration);
            trackers.put(name, tracker);
        }
        return tracker;
    }
}
