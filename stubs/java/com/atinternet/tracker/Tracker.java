// Stand-in for com.atinternet.tracker.Tracker (AT Internet SmartTag SDK, not served by the
// registry). Nothing leaves the device: dispatch() records each queued event, with the properties
// it carries, in memory, where a test or a run reads it through sent() (stand-in only).
// Properties set as not persistent go with the next dispatched hit only, as in the SDK.
package com.atinternet.tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Tracker {

    /** Receives the visitor id. */
    public interface UserIdCallback {
        void receiveUserId(String userId);
    }

    private final Map<String, Object> configuration;
    private final Map<String, Param> props = new LinkedHashMap<>();
    private final Events events = new Events();
    private final List<String> sent = new ArrayList<>();
    private final String userId = UUID.randomUUID().toString();

    Tracker(Map<String, Object> configuration) {
        this.configuration = new HashMap<>(configuration);
    }

    public synchronized void setProp(String key, String value, boolean persistent) {
        props.put(key, new Param(key, value, persistent));
    }

    public synchronized void delProp(String key) {
        props.remove(key);
    }

    /** A copy: deleting properties while going through it is safe. */
    public synchronized List<Param> getProps() {
        return new ArrayList<>(props.values());
    }

    public Events Events() {
        return events;
    }

    public AVInsights AVInsights() {
        return new AVInsights(this);
    }

    public void getUserId(UserIdCallback callback) {
        callback.receiveUserId(userId);
    }

    public synchronized void dispatch() {
        Map<String, String> carried = new LinkedHashMap<>();
        for (Param param : props.values()) carried.put(param.getKey(), param.getValue());
        for (Events.Event event : events.drain()) {
            sent.add(event.name + " " + event.data + " " + carried + " site=" + configuration.get("site"));
        }
        props.values().removeIf(param -> !param.isPersistent());
    }

    /** Stand-in only: a hit of this tracker's media. */
    public synchronized void record(String hit) {
        sent.add(hit);
    }

    /** Stand-in only: the hits dispatched so far, oldest first. */
    public synchronized List<String> sent() {
        return new ArrayList<>(sent);
    }
}
