/*
 * Retrofit endpoint for the user's continue-watching list; the token is sent in the
 * x-authentication-token header.
 */
package com.tv5.android.tv.androidhome

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

interface WatchNextContentApi {
    @Headers("Content-Type: application/json")
    @GET("api/tv/continue_watching")
    fun getWatchNextProducts(@Header("x-authentication-token") authToken: String): Call<AndroidHomeChannel>
}
