// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth, not served by the registry).
// Accounts (email + password, Facebook, custom token) live in memory on this machine; no sign-in
// service is called.
// Every Task is already complete (play-services-tasks' Tasks.forResult / forException).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** Accounts by lower-case email, or by provider key ("facebook.com:" + token) for other providers. */
    private final Map<String, FirebaseUser> accounts = new LinkedHashMap<>();
    private final List<AuthStateListener> listeners = new ArrayList<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void addAuthStateListener(AuthStateListener listener) {
        synchronized (this) {
            listeners.add(listener);
        }
        // The listener runs at once on the caller's thread, before this returns. The SDK posts the
        // call to the main thread.
        listener.onAuthStateChanged(this);
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        FirebaseUser user;
        synchronized (this) {
            String key = emailKey(email);
            if (key == null) return failed("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
            if (accounts.containsKey(key)) {
                return failed("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.");
            }
            if (isWeak(password)) return failed("ERROR_WEAK_PASSWORD", "The given password is invalid.");
            user = new FirebaseUser(this, newUid(), email.trim(), password, EmailAuthProvider.PROVIDER_ID);
            accounts.put(key, user);
        }
        return signedIn(user);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user;
        synchronized (this) {
            String key = emailKey(email);
            if (key == null) return failed("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
            user = accounts.get(key);
            if (user == null) return failed("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier.");
            if (!user.passwordMatches(password)) {
                return failed("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password.");
            }
        }
        return signedIn(user);
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential instanceof EmailAuthCredential) {
            EmailAuthCredential email = (EmailAuthCredential) credential;
            return signInWithEmailAndPassword(email.email, email.password);
        }
        FirebaseUser user;
        synchronized (this) {
            // Any token opens or creates the account it names, and no provider is asked. The SDK
            // has its server verify the token with the provider first.
            String key = credential.getProvider() + ":" + credential.secret();
            user = accounts.get(key);
            if (user == null) {
                user = new FirebaseUser(this, newUid(), null, null, credential.getProvider());
                accounts.put(key, user);
            }
        }
        return signedIn(user);
    }

    /**
     * The custom token names the account by its claim "uid" (a JWT-shaped token, as the backend's
     * device association gives; a token that is no JWT is the uid itself): the account with that
     * uid signs in, or a new one gets it.
     */
    public Task<AuthResult> signInWithCustomToken(String token) {
        if (token == null || token.isEmpty()) return failed("ERROR_INVALID_CUSTOM_TOKEN", "The custom token format is incorrect.");
        String uid = token;
        String[] parts = token.split("\\.", -1);
        try {
            // The signature segment is never verified here. Firebase rejects custom tokens not
            // signed with the project's service account key.
            if (parts.length == 3) uid = new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getString("uid");
        } catch (JSONException | IllegalArgumentException e) {
            return failed("ERROR_INVALID_CUSTOM_TOKEN", "The custom token format is incorrect.");
        }
        FirebaseUser user = null;
        synchronized (this) {
            for (FirebaseUser account : accounts.values()) if (account.getUid().equals(uid)) user = account;
            if (user == null) {
                user = new FirebaseUser(this, uid, null, null, "custom");
                accounts.put("custom:" + uid, user);
            }
        }
        return signedIn(user);
    }

    /**
     * The admin SDK's deleteUser: the account with this uid is gone, its email and password sign in
     * no more. The stand-in backend calls it (same JVM) when it deletes its user, as the real
     * backend does.
     */
    public synchronized void deleteUser(String uid) {
        accounts.values().removeIf(account -> account.getUid().equals(uid));
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        synchronized (this) {
            String key = emailKey(email);
            if (key == null) return failed("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
            if (!accounts.containsKey(key)) {
                return failed("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier.");
            }
        }
        // No email is sent in this stub, where the SDK has its server mail a reset link.
        return Tasks.forResult(null);
    }

    public void signOut() {
        setCurrentUser(null);
    }

    // ---- used by FirebaseUser ----

    synchronized Task<Void> changeEmail(FirebaseUser user, String email) {
        // The email changes at once, with no recent sign-in check. The SDK fails with
        // ERROR_REQUIRES_RECENT_LOGIN when the last sign-in is too old.
        String key = emailKey(email);
        if (key == null) return failed("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
        FirebaseUser owner = accounts.get(key);
        if (owner != null && owner != user) {
            return failed("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.");
        }
        accounts.values().remove(user);
        accounts.put(key, user);
        user.setEmail(email.trim());
        return Tasks.forResult(null);
    }

    static boolean isWeak(String password) {
        return password == null || password.length() < 6;
    }

    static <T> Task<T> failed(String code, String message) {
        return Tasks.forException(new FirebaseAuthException(code, message));
    }

    private Task<AuthResult> signedIn(FirebaseUser user) {
        user.newIdToken();
        setCurrentUser(user);
        return Tasks.forResult(new SignInResult(user));
    }

    private void setCurrentUser(FirebaseUser user) {
        List<AuthStateListener> toNotify;
        synchronized (this) {
            currentUser = user;
            toNotify = new ArrayList<>(listeners);
        }
        // Listeners run on the caller's thread before the task is returned, unlike the SDK, which
        // calls them on the main thread.
        for (AuthStateListener listener : toNotify) listener.onAuthStateChanged(this);
    }

    private static String emailKey(String email) {
        if (email == null) return null;
        String trimmed = email.trim();
        int at = trimmed.indexOf('@');
        if (at <= 0 || at == trimmed.length() - 1) return null;
        return trimmed.toLowerCase(java.util.Locale.ROOT);
    }

    private static String newUid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 28);
    }

    private static final class SignInResult implements AuthResult {
        private final FirebaseUser user;

        SignInResult(FirebaseUser user) {
            this.user = user;
        }

        @Override
        public FirebaseUser getUser() {
            return user;
        }
    }
}
