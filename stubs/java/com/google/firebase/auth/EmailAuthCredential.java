// Stand-in for com.google.firebase.auth.EmailAuthCredential (firebase-auth, not served by the registry).
package com.google.firebase.auth;

public class EmailAuthCredential extends AuthCredential {
    final String email;
    final String password;

    EmailAuthCredential(String email, String password) {
        super(EmailAuthProvider.PROVIDER_ID);
        this.email = email;
        this.password = password;
    }

    @Override
    String secret() {
        return email;
    }
}
