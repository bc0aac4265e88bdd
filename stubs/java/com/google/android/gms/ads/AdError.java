// Stand-in for com.google.android.gms.ads.AdError (play-services-ads, not served by the registry).
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @Override
    public String toString() {
        // Gives a plain text summary, where the SDK's AdError prints a JSON object.
        return "AdError{code=" + code + ", message=" + message + ", domain=" + domain + "}";
    }
}
