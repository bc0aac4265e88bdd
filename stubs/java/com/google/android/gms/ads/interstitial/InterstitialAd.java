// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd (play-services-ads, not
// served by the registry). It serves no real ad: by default every load fails with "no fill"
// (LoadAdError code 3). Only a test's own call to setTestLoadsSucceed(true) (stand-in only) makes
// loads succeed; such an ad, when shown, tells its callback that it could not be shown. It counts
// the loads asked for, for a test to read (loadsRequested).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    private static volatile boolean loadsSucceed;
    private static volatile int loads;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        loads++;
        if (loadsSucceed) {
            callback.onAdLoaded(new NoContentAd());
        } else {
            callback.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
        }
    }

    /** Stand-in only: lets a test make the next loads succeed (or fail again). */
    public static void setTestLoadsSucceed(boolean succeed) {
        loadsSucceed = succeed;
    }

    /** Stand-in only: the number of loads asked for so far. */
    public static int loadsRequested() {
        return loads;
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    private static final class NoContentAd extends InterstitialAd {
        private FullScreenContentCallback callback;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(0, "The stand-in has no ad content.", "com.google.android.gms.ads"));
            }
        }
    }
}
