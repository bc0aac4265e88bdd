// Stand-in for com.google.firebase.auth.GetTokenResult (firebase-auth, not served by the registry).
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;
    private final String signInProvider;

    GetTokenResult(String token, String signInProvider) {
        this.token = token;
        this.signInProvider = signInProvider;
    }

    public String getToken() {
        return token;
    }

    /** The provider the user signed in with ("password", "facebook.com", "custom"). */
    public String getSignInProvider() {
        return signInProvider;
    }
}
