/*
 * Implements `AuthService` by following Firebase Auth instead of calling the REST API. Each
 * auth-state change either clears the token and publishes signed-out, or fetches a fresh id token.
 * When the fetch succeeds, `SignInCallback` writes the token, uid and sign-in provider to prefs
 * and publishes `readSession`. The listener is registered during construction, and Firebase also
 * invokes it once on registration, so the state is reconciled immediately.
 */
package auth

import android.content.SharedPreferences
import app.graphql.registry.BlockRegistries
import auth2.AuthService
import auth2.AuthStates
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import deferred.Publishers
import deferred.retry
import deferred.subscribeOn

class SessionStore(private val prefs: SharedPreferences) : AuthService {

    private val stateHolder = Publishers.just(prefs.readSession())

    override val state = stateHolder
        .subscribeOn(BlockRegistries.INSTANCE.defaultRegistry)
        .retry()

    private var initialized = false

    init {
        FirebaseAuth.getInstance().addAuthStateListener { this.onAuthStateChanged(it) }
        initialized = true
    }

    private fun onAuthStateChanged(firebaseAuth: FirebaseAuth) {
        val currentUser = firebaseAuth.currentUser
        // Anonymous users count as signed out. `putString` with null removes the token, while the
        // user and provider id keys stay.
        if (currentUser == null || currentUser.isAnonymous()) {
            prefs.edit().putString("TOKEN_KEY", null).apply()
            stateHolder.setValue(AuthStates.signedOut())
        } else
            currentUser.getIdToken(true)
                .addOnSuccessListener(SignInCallback(this, currentUser))
    }

    // Stores the fetched token with the user's ids, then publishes the updated session.
    private class SignInCallback(private val sessionStore: SessionStore, private val user: FirebaseUser) : (Any?) -> Unit {
        /**
         * Assumes the listener always hands over a `GetTokenResult`; any other type throws
         * `ClassCastException`.
         */
        override fun invoke(result: Any?) = saveCredentials(result as GetTokenResult)

        private fun saveCredentials(result: GetTokenResult) {
            sessionStore.prefs.edit()
                .putString("TOKEN_KEY", result.getToken())
                .putString("USER_ID_KEY", user.getUid())
                .putString("PROVIDER_ID_KEY", result.getSignInProvider())
                .apply()
            sessionStore.stateHolder.setValue(sessionStore.prefs.readSession())
        }
    }
}
