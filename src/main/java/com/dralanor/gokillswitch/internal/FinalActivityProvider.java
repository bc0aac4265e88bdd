package com.dralanor.gokillswitch.internal;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Gives the activity it was made with, while that activity is alive; null once it is gone, so a
 * late answer does not keep it in memory.
 */
public class FinalActivityProvider implements Provider<Activity> {
    private final WeakReference<Activity> activity;

    public FinalActivityProvider(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    @Override
    public Activity get() {
        return activity.get();
    }
}
