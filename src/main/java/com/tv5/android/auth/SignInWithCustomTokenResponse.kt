/*
 * Gson shape of a sign-in reply. Its keys are camelCase, unlike the refresh reply, and expiresIn
 * is a string.
 */
package com.tv5.android.auth

import com.google.gson.annotations.SerializedName

data class SignInWithCustomTokenResponse(
    @SerializedName("idToken")
    val idToken: String,
    @SerializedName("refreshToken")
    val refreshToken: String,
    @SerializedName("expiresIn")
    val expiresIn: String
)
