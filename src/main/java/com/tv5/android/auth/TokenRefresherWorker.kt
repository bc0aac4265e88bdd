/*
 * A background job that exchanges a refresh token from its input data for a new ID token. doWork
 * queues the refresh call and returns at once. The callback then either stores the new ID token in
 * the auth repository and schedules the next run under one unique work name, or signs the user out
 * when the call fails or the reply has no body.
 */
package com.tv5.android.auth

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import auth.AuthRepository
import auth.toRefreshWorkRequest
import auth.toWorkData
import com.google.gson.GsonBuilder
import com.tv5.mobile.AppConfig
import com.tv5.mobile.AppServices
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class TokenRefresherWorker(context: Context, workerParams: WorkerParameters): Worker(context, workerParams) {

    private val workManager : WorkManager = WorkManager.getInstance(context)
    /**
     * Built for each worker instance against the configured secure token URL, using a default Gson
     * converter.
     */
    private val client = Retrofit.Builder()
        .baseUrl(AppConfig.environment.secureTokenUrl)
        .addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder().create()
        )
    ).build().create(FirebaseAuthClient::class.java)

    override fun doWork(): ListenableWorker.Result {
        // With no token in the input, no request is sent, and the job still reports success.
        val refreshToken: String? = inputData.getString("REFRESH_TOKEN")

        refreshToken?.let {
            client.refreshToken(RefreshTokenBody(refresh_token = it)).enqueue(object : Callback<RefreshTokenResponse> {
                override fun onFailure(call: Call<RefreshTokenResponse>, t: Throwable) {
                    val authRepository = AppServices.instance.authenticationInfo as? AuthRepository
                    authRepository?.signOut()
                }

                override fun onResponse(
                    call: Call<RefreshTokenResponse>,
                    response: Response<RefreshTokenResponse>
                ) {
                    val authRepository = AppServices.instance.authenticationInfo as? AuthRepository
                    // If the app's authentication info is not an AuthRepository, the reply is
                    // dropped and no next run is scheduled.
                    if(authRepository == null) return
                    val body = response.body()
                    if(body == null) {
                        authRepository.signOut()
                        return
                    }
                    authRepository.updateToken(body.id_token)
                    // REPLACE cancels any pending work under this name, so at most one refresh
                    // stays queued.
                    workManager.enqueueUniqueWork("REFRESH_TOKEN_WORK_NAME", ExistingWorkPolicy.REPLACE, toRefreshWorkRequest(body.toWorkData()))!!
                }

            })
        }

        return ListenableWorker.Result.success()
    }
}
