// Stand-in for com.atinternet.tracker.Debugger (AT Internet SmartTag SDK, not served by the
// registry): the SDK's on-screen hit viewer. Here it shows nothing; the hits are in Tracker.sent().
package com.atinternet.tracker;

import android.content.Context;

public final class Debugger {
    private Debugger() {
    }

    public static void create(Context context, Tracker tracker) {
    }

    public static void remove() {
    }
}
