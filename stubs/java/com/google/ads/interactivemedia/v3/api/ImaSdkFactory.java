// Stand-in for com.google.ads.interactivemedia.v3.api.ImaSdkFactory (IMA SDK, not served by the
// registry): only makes the settings object; no ad is ever requested (see ImaAdsLoader).
package com.google.ads.interactivemedia.v3.api;

public class ImaSdkFactory {
    private static final ImaSdkFactory INSTANCE = new ImaSdkFactory();

    private ImaSdkFactory() {
    }

    public static ImaSdkFactory getInstance() {
        return INSTANCE;
    }

    public ImaSdkSettings createImaSdkSettings() {
        return new ImaSdkSettings();
    }
}
