// Stand-in for com.google.firebase.auth.FacebookAuthProvider (firebase-auth, not served by the registry).
package com.google.firebase.auth;

public class FacebookAuthProvider {
    public static final String PROVIDER_ID = "facebook.com";

    private FacebookAuthProvider() {
    }

    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential(PROVIDER_ID) {
            @Override
            String secret() {
                // The token itself keys the account, and nothing checks it with Facebook.
                return accessToken;
            }
        };
    }
}
