/*
 * Gson request body for a token refresh. grant_type has a default, so callers pass only the
 * refresh token.
 */
package com.tv5.android.auth

import com.google.gson.annotations.SerializedName

data class RefreshTokenBody(
    @SerializedName("refresh_token")
    val refresh_token: String,
    @SerializedName("grant_type")
    val grant_type: String = "refresh_token"
)
