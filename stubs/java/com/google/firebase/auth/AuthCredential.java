// Stand-in for com.google.firebase.auth.AuthCredential (firebase-auth, not served by the registry).
package com.google.firebase.auth;

public abstract class AuthCredential {
    private final String provider;

    AuthCredential(String provider) {
        this.provider = provider;
    }

    public String getProvider() {
        return provider;
    }

    /** What identifies the account at its provider (the provider's access token). */
    abstract String secret();
}
