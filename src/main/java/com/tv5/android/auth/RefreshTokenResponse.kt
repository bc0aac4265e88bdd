/*
 * Gson shape of a refresh reply. Its keys are snake_case, and expires_in arrives as a string.
 */
package com.tv5.android.auth

import com.google.gson.annotations.SerializedName

data class RefreshTokenResponse(
    @SerializedName("expires_in")
    val expires_in: String,
    @SerializedName("refresh_token")
    val refresh_token: String,
    @SerializedName("id_token")
    val id_token: String
)
