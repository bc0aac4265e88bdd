/*
 * Stores the signed-in session in SharedPreferences and publishes it through `state`. Signing in
 * sends a custom token to the identity toolkit through Retrofit and saves the returned id token.
 * It then looks up the account to fill in the user and provider ids, and schedules one refresh job
 * under a fixed unique name. Each change writes prefs first and then publishes, mostly by
 * re-reading them with `readSession`, so the stream matches what is stored. Failures remove the
 * token and publish a signed-out state.
 */
package auth

import android.content.Context
import android.content.SharedPreferences
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.graphql.registry.BlockRegistries
import auth2.AuthService
import auth2.AuthStates
import com.google.gson.GsonBuilder
import com.tv5.android.auth.FirebaseAuthClient
import com.tv5.android.auth.SignInBody
import com.tv5.android.auth.SignInWithCustomTokenResponse
import com.tv5.mobile.AppConfig
import deferred.Publishers
import deferred.retry
import deferred.subscribeOn
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AuthRepository(
        val prefs: SharedPreferences,
        context: Context
) : AuthService {

    private val workManager = WorkManager.getInstance(context)

    /**
     * Built once per repository; the Gson converter maps the JSON request and response bodies of
     * both calls.
     */
    private val client = Retrofit.Builder()
            .baseUrl(AppConfig.environment.identityToolkitUrl)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build()
            .create(FirebaseAuthClient::class.java)

    /**
     * Seeded with whatever session prefs held at construction; every later `setValue` pushes a new
     * value to subscribers.
     */
    private val stateHolder = Publishers.just(prefs.readSession())

    private val flow = stateHolder
            .subscribeOn(BlockRegistries.INSTANCE.defaultRegistry)
            .retry()

    override val state
        get() = flow

    private var initialized = true

    /**
     * `cancelAllWork` cancels every job in this WorkManager, not only the refresh job. The user
     * and provider id keys stay in prefs, but the published state is `signedOut()` rather than a
     * re-read session.
     */
    fun signOut() {
        workManager.cancelAllWork()
        prefs.edit().remove("TOKEN_KEY").apply()
        stateHolder.setValue(AuthStates.signedOut())
    }

    /**
     * Returns at once; the outcome arrives later in one of the two callbacks.
     */
    fun signInWithCustomToken(customToken: String) {
        client.signInWithCustomToken(SignInBody(customToken))
                .enqueue(object : Callback<SignInWithCustomTokenResponse?> {
                    override fun onResponse(
                            call: Call<SignInWithCustomTokenResponse?>,
                            response: Response<SignInWithCustomTokenResponse?>) {
                        // Retrofit gives a null body for non-2xx responses, so those take the
                        // signed-out branch below.
                        response.body()?.let {
                            prefs.edit()
                                    .putString("TOKEN_KEY", it.idToken)
                                    .apply()

                            // Saving the token publishes nothing; the state update comes when the
                            // lookup callback runs.
                            lookUpAccount(it.idToken)

                            // The initial delay is the response's expiry in seconds, so "3600"
                            // waits an hour. `REPLACE` drops any pending refresh of the same name,
                            // so at most one stays queued.
                            val workRequest = toRefreshWorkRequest(it.toWorkData())
                            workManager.enqueueUniqueWork(
                                    "REFRESH_TOKEN_WORK_NAME",
                                    ExistingWorkPolicy.REPLACE,
                                    workRequest)
                        } ?: run {
                            prefs.edit().remove("TOKEN_KEY").apply()
                            stateHolder.setValue(AuthStates.signedOut())
                        }
                    }

                    override fun onFailure(call: Call<SignInWithCustomTokenResponse?>, t: Throwable) {
                        prefs.edit().remove("TOKEN_KEY").apply()
                        stateHolder.setValue(AuthStates.signedOut())
                    }
                })
    }

    /**
     * Only the token changes; the ids and newsletter flags already in prefs are kept in the
     * republished session.
     */
    fun updateToken(newToken: String) {
        prefs.edit().putString("TOKEN_KEY", newToken).apply()
        stateHolder.setValue(prefs.readSession())
    }

    private fun lookUpAccount(idToken: String) {
        client.lookup(LookUpBody(idToken))
                .enqueue(object : Callback<LookUpResponse?> {
                    override fun onResponse(call: Call<LookUpResponse?>, response: Response<LookUpResponse?>) {
                        if (response.body() == null) {
                            // An empty body is handled like a failed call, so the ids are cleared.
                            onFailure(call, IllegalStateException("Empty lookup response"))
                            return
                        }
                        // Only the first user and its first provider are used. If either is
                        // missing, `putString` with null removes that key.
                        val user = response.body()!!.users?.firstOrNull()
                        prefs.edit()
                                .putString("USER_ID_KEY", user?.localId)
                                .putString("PROVIDER_ID_KEY", user?.providerUserInfo?.firstOrNull()?.providerId)
                                .apply()

                        stateHolder.setValue(prefs.readSession())
                    }

                    // The token stays in prefs, so the published session keeps the token but has
                    // no ids.
                    override fun onFailure(call: Call<LookUpResponse?>, t: Throwable) {
                        prefs.edit()
                                .remove("USER_ID_KEY")
                                .remove("PROVIDER_ID_KEY")
                                .apply()

                        stateHolder.setValue(prefs.readSession())
                    }
                })
    }
}
