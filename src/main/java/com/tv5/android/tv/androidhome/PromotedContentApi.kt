/*
 * Retrofit endpoint for the promoted product set; it is called without a token and parsed as
 * AndroidHomeChannel.
 */
package com.tv5.android.tv.androidhome

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers

interface PromotedContentApi {

    @Headers("Content-Type: application/json")
    @GET("/api/tv/product_sets/banniere-promotionnelle-tv")
    fun getPromotedProducts(): Call<AndroidHomeChannel>
}
