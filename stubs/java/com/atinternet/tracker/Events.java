// Stand-in for com.atinternet.tracker.Events (AT Internet SmartTag SDK, not served by the
// registry): events queued until Tracker.dispatch().
package com.atinternet.tracker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Copies each added event's data into a queue that drain returns and empties.
 */
public class Events {

    static final class Event {
        final String name;
        final Map<String, Object> data;

        Event(String name, Map<String, Object> data) {
            this.name = name;
            this.data = data;
        }
    }

    private final List<Event> queued = new ArrayList<>();

    Events() {
    }

    public synchronized void add(String name, Map<String, Object> data) {
        queued.add(new Event(name, new LinkedHashMap<>(data)));
    }

    synchronized List<Event> drain() {
        List<Event> drained = new ArrayList<>(queued);
        queued.clear();
        return drained;
    }
}
