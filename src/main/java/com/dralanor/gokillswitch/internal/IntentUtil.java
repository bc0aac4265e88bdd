package com.dralanor.gokillswitch.internal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public final class IntentUtil {
    private IntentUtil() {
    }

    /**
     * Opens the store page given by the server's button; without one, the app's own page in the
     * store.
     */
    public static void openAppInPlaystore(Activity activity, String url) {
        String target = url != null && !url.isEmpty() ? url : "market://details?id=" + activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(target)));
        } catch (ActivityNotFoundException e) {
            Log.e("IntentUtil", "No application can open " + target, e);
        }
    }
}
