// Stand-in for com.google.firebase.auth.UserProfileChangeRequest (firebase-auth, not served by the registry).
package com.google.firebase.auth;

/**
 * Carries only a display name, while Firebase's request also holds a photo URI.
 */
public class UserProfileChangeRequest {
    private final String displayName;

    private UserProfileChangeRequest(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public static class Builder {
        private String displayName;

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public UserProfileChangeRequest build() {
            return new UserProfileChangeRequest(displayName);
        }
    }
}
