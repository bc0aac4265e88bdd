// Stand-in for com.atinternet.tracker.avinsights.Media (AT Internet SmartTag SDK, not served by
// the registry). Nothing leaves the device: each player event is recorded, as a hit of the tracker
// that made this media, as one line ("av.play cursor=1200 {...}") with the media properties set at
// that time, where a test or a run reads it through the tracker's sent() (stand-in only).
package com.atinternet.tracker.avinsights;

import android.util.SparseIntArray;

import com.atinternet.tracker.Tracker;

import java.util.LinkedHashMap;
import java.util.Map;

public class Media {
    private final Map<String, Object> props = new LinkedHashMap<>();
    private final Tracker tracker;

    /** Stand-in only: the media of [tracker], whose hits it records. */
    public Media(SparseIntArray heartbeat, SparseIntArray bufferHeartbeat, Tracker tracker) {
        this.tracker = tracker;
    }

    private synchronized void record(String action, String cursor, Map<String, Object> extraProps) {
        Map<String, Object> carried = new LinkedHashMap<>(props);
        if (extraProps != null) carried.putAll(extraProps);
        tracker.record(action + (cursor == null ? "" : " cursor=" + cursor) + " " + carried);
    }

    public synchronized void setProps(Map<String, Object> properties) {
        props.putAll(properties);
    }

    public synchronized void delProps() {
        props.clear();
    }

    public void track(String action, Map<String, Object> options, Map<String, Object> extraProps) {
        record(action, null, extraProps);
    }

    public void play(int cursorPosition, Map<String, Object> extraProps) {
        record("av.play", String.valueOf(cursorPosition), extraProps);
    }

    public void playbackStart(int cursorPosition, Map<String, Object> extraProps) {
        record("av.start", String.valueOf(cursorPosition), extraProps);
    }

    public void playbackPaused(int cursorPosition, Map<String, Object> extraProps) {
        record("av.pause", String.valueOf(cursorPosition), extraProps);
    }

    public void playbackResumed(int cursorPosition, Map<String, Object> extraProps) {
        record("av.resume", String.valueOf(cursorPosition), extraProps);
    }

    public void playbackStopped(int cursorPosition, Map<String, Object> extraProps) {
        record("av.stop", String.valueOf(cursorPosition), extraProps);
    }

    public void bufferStart(int cursorPosition, Map<String, Object> extraProps) {
        record("av.buffer.start", String.valueOf(cursorPosition), extraProps);
    }

    public void seek(int oldCursorPosition, int newCursorPosition, Map<String, Object> extraProps) {
        record("av.seek", oldCursorPosition + "->" + newCursorPosition, extraProps);
    }

    public void subtitleOn(Map<String, Object> extraProps) {
        record("av.subtitle.on", null, extraProps);
    }

    public void subtitleOff(Map<String, Object> extraProps) {
        record("av.subtitle.off", null, extraProps);
    }

    public void close(Map<String, Object> extraProps) {
        record("av.close", null, extraProps);
    }

}
