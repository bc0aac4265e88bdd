// Stand-in for com.google.ads.interactivemedia.v3.api.ImaSdkSettings (IMA SDK, not served by the registry).
package com.google.ads.interactivemedia.v3.api;

public class ImaSdkSettings {
    private String language = "en";

    ImaSdkSettings() {
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
