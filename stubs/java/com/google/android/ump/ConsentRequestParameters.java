// Stand-in for com.google.android.ump.ConsentRequestParameters (user-messaging-platform, not served by the registry).
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
