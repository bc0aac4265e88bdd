// Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth, not served by the registry):
// an account kept in memory by the FirebaseAuth stand-in.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseUser implements UserInfo {

    private final FirebaseAuth auth;
    private final String uid;
    private final String providerId;
    private String email;
    private String password;
    private String displayName;
    private String idToken;

    FirebaseUser(FirebaseAuth auth, String uid, String email, String password, String providerId) {
        this.auth = auth;
        this.uid = uid;
        this.email = email;
        this.password = password;
        this.providerId = providerId;
    }

    public String getUid() {
        return uid;
    }

    /** "firebase", as for every signed-in user; the sign-in provider is in getProviderData(). */
    @Override
    public String getProviderId() {
        return "firebase";
    }

    public synchronized String getEmail() {
        return email;
    }

    public synchronized String getDisplayName() {
        return displayName;
    }

    /** No photo: accounts here have none. */
    @Override
    public Uri getPhotoUrl() {
        return null;
    }

    public boolean isAnonymous() {
        return false;
    }

    public List<? extends UserInfo> getProviderData() {
        // Only the sign-in provider is listed. The SDK's list also holds a "firebase" entry.
        return Collections.singletonList(new ProviderInfo());
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        synchronized (this) {
            // A token never expires in this stub and is reused until forceRefresh. The SDK also
            // renews it on its own near its one-hour expiry.
            if (forceRefresh || idToken == null) newIdToken();
            return Tasks.forResult(new GetTokenResult(idToken, providerId));
        }
    }

    public Task<Void> reauthenticate(AuthCredential credential) {
        if (credential instanceof EmailAuthCredential) {
            EmailAuthCredential emailCredential = (EmailAuthCredential) credential;
            synchronized (this) {
                if (email == null || !email.equalsIgnoreCase(emailCredential.email)) {
                    return FirebaseAuth.failed("ERROR_USER_MISMATCH", "The supplied credentials do not correspond to this user.");
                }
                if (!passwordMatches(emailCredential.password)) {
                    return FirebaseAuth.failed("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password.");
                }
            }
        } else if (!credential.getProvider().equals(providerId)) {
            // Other credentials are matched by provider alone, and their token goes unchecked. The
            // SDK fails when the credential names another account.
            return FirebaseAuth.failed("ERROR_USER_MISMATCH", "The supplied credentials do not correspond to this user.");
        }
        return Tasks.forResult(null);
    }

    public Task<Void> updatePassword(String newPassword) {
        // No recent sign-in is required here, unlike the SDK.
        if (FirebaseAuth.isWeak(newPassword)) return FirebaseAuth.failed("ERROR_WEAK_PASSWORD", "The given password is invalid.");
        synchronized (this) {
            password = newPassword;
        }
        return Tasks.forResult(null);
    }

    public Task<Void> updateEmail(String newEmail) {
        return auth.changeEmail(this, newEmail);
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        synchronized (this) {
            // Only the display name is read from the request. The SDK also applies its photo URI.
            if (request.getDisplayName() != null) displayName = request.getDisplayName();
        }
        return Tasks.forResult(null);
    }

    synchronized boolean passwordMatches(String candidate) {
        return password != null && password.equals(candidate);
    }

    synchronized void setEmail(String newEmail) {
        email = newEmail;
    }

    /**
     * A JWT-shaped ID token naming the account (subject = uid, email), as the backend reads it;
     * unsigned: nothing here checks signatures.
     */
    synchronized void newIdToken() {
        Map<String, Object> claims = new HashMap<>();
        claims.put("sub", uid);
        claims.put("email", email);
        claims.put("iat", System.currentTimeMillis() / 1000);
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        idToken = base64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString(new JSONObject(claims).toString().getBytes(StandardCharsets.UTF_8)) + ".";
    }

    /** The provider the account signed in with ("password", "facebook.com"...). */
    private final class ProviderInfo implements UserInfo {
        @Override
        public String getProviderId() {
            return providerId;
        }

        @Override
        public Uri getPhotoUrl() {
            return FirebaseUser.this.getPhotoUrl();
        }
    }
}
