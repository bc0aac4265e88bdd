/*
 * A Retrofit interface for three JSON POST calls: custom-token sign-in, token refresh and account
 * lookup. Each returns a Call that the caller must run, and each sends a key as a query parameter.
 */
package com.tv5.android.auth

import auth.LookUpBody
import auth.LookUpResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface FirebaseAuthClient {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, while the other two
     * paths are relative to the base URL.
     */
    @POST(value = "/v1/accounts:signInWithCustomToken")
    @Headers("Content-Type: application/json")
    fun signInWithCustomToken(
        @Body signInBody: SignInBody,
        @Query("key") key: String = "YOUR_FIREBASE_API_KEY"
    ): Call<SignInWithCustomTokenResponse>

    @POST("v1/token")
    @Headers("Content-Type: application/json")
    fun refreshToken(
        @Body signInBody: RefreshTokenBody,
        @Query("key") key: String = "YOUR_FIREBASE_API_KEY"
    ): Call<RefreshTokenResponse>

    @POST("v1/accounts:lookup")
    @Headers("Content-Type: application/json")
    fun lookup(
        @Body lookUpBody: LookUpBody,
        @Query("key") key: String = "YOUR_FIREBASE_API_KEY"
    ): Call<LookUpResponse>
}
