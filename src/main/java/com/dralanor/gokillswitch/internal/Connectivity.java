/*
 * Static network check through the system connectivity service; the private constructor keeps the
 * class from being instantiated.
 */
package com.dralanor.gokillswitch.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class Connectivity {
    private Connectivity() {
    }

    /**
     * True when the device has an active network that is connected.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network gives false rather than an exception.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
