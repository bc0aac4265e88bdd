// Stand-in for com.comscore.streaming.StreamingAnalytics (comScore Android analytics, not served by
// the registry). Nothing leaves the device: each call is recorded in memory, in order, as one line
// ("notifyPlay", "startFromPosition 1200", "setMetadata {...}"), for a test or a run to read
// through sent() (stand-in only).
package com.comscore.streaming;

import java.util.ArrayList;
import java.util.List;

public class StreamingAnalytics {
    private static final List<String> SENT = new ArrayList<>();

    private static void record(String line) {
        synchronized (SENT) {
            SENT.add(line);
        }
    }

    /** Stand-in only: every call recorded so far, oldest first. */
    public static List<String> sent() {
        synchronized (SENT) {
            return new ArrayList<>(SENT);
        }
    }

    public void setMediaPlayerName(String name) {
        record("setMediaPlayerName " + name);
    }

    public void setMediaPlayerVersion(String version) {
        record("setMediaPlayerVersion " + version);
    }

    public void createPlaybackSession() {
        record("createPlaybackSession");
    }

    public void setMetadata(AssetMetadata metadata) {
        record("setMetadata " + metadata.labels);
    }

    public void startFromPosition(long positionMillis) {
        record("startFromPosition " + positionMillis);
    }

    public void notifyPlay() {
        record("notifyPlay");
    }

    public void notifyPause() {
        record("notifyPause");
    }

    public void notifyEnd() {
        record("notifyEnd");
    }

    public void notifySeekStart() {
        record("notifySeekStart");
    }

    public void notifyBufferStart() {
        record("notifyBufferStart");
    }

    public void notifyBufferStop() {
        record("notifyBufferStop");
    }
}
