/*
 * Gson request body for custom-token sign-in, with returnSecureToken set to true unless the caller
 * overrides it.
 */
package com.tv5.android.auth

import com.google.gson.annotations.SerializedName

data class SignInBody(
    @SerializedName("token")
    val token: String,
    @SerializedName("returnSecureToken")
    val returnSecureToken: Boolean = true
)
