package com.dralanor.gokillswitch.internal;

import android.os.Handler;
import android.os.Looper;

public final class Util {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Util() {
    }

    /**
     * Runs the runnable on the main thread: later, through the main looper, whatever thread calls.
     */
    public static void runOnUiThread(Runnable runnable) {
        MAIN.post(runnable);
    }
}
