package com.tv5.android.auth

import rc.c_2

/**
 * Snake_case names, unlike the sign-in response; expires_in is kept as a String.
 */
data class RefreshTokenResponse(
    @c_2("expires_in")
    val expires_in: String,
    @c_2("refresh_token")
    val refresh_token: String,
    @c_2("id_token")
    val id_token: String
)
