// Stand-in for com.atinternet.tracker.Param (AT Internet SmartTag SDK, not served by the registry):
// one property set on a Tracker.
package com.atinternet.tracker;

public class Param {
    private final String key;
    private final String value;
    private final boolean persistent;

    Param(String key, String value, boolean persistent) {
        this.key = key;
        this.value = value;
        this.persistent = persistent;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public boolean isPersistent() {
        return persistent;
    }
}
