// Stand-in for com.google.android.gms.ads.LoadAdError (play-services-ads, not served by the registry).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
