package com.tv5.android.auth

import rc.c_2

/**
 * grant_type has a default, so callers such as TokenRefresherWorker pass only the refresh token.
 */
data class RefreshTokenBody(
    @c_2("refresh_token")
    val refresh_token: String,
    @c_2("grant_type")
    val grant_type: String = "refresh_token"
)
