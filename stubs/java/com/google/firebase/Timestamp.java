// Stand-in for com.google.firebase.Timestamp (shipped with firebase-firestore, not served by the
// registry): a point in time, read back in whole seconds since the epoch.
package com.google.firebase;

public final class Timestamp {
    private final long seconds;

    public Timestamp(long seconds, int nanoseconds) {
        this.seconds = seconds;
    }

    /** The current time. */
    public static Timestamp now() {
        long millis = System.currentTimeMillis();
        return new Timestamp(millis / 1000, (int) (millis % 1000) * 1_000_000);
    }

    public long getSeconds() {
        return seconds;
    }
}
