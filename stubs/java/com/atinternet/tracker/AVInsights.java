// Stand-in for com.atinternet.tracker.AVInsights (AT Internet SmartTag SDK, not served by the
// registry): makes the audio/video Media trackers.
package com.atinternet.tracker;

import android.util.SparseIntArray;

import com.atinternet.tracker.avinsights.Media;

public class AVInsights {

    private final Tracker tracker;

    AVInsights(Tracker tracker) {
        this.tracker = tracker;
    }

    public Media Media(SparseIntArray heartbeat, SparseIntArray bufferHeartbeat) {
        return new Media(heartbeat, bufferHeartbeat, tracker);
    }
}
