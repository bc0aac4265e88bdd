package com.tv5.android.auth

import rc.c_2

/**
 * camelCase names, unlike RefreshTokenResponse; expiresIn is kept as a String.
 */
data class SignInWithCustomTokenResponse(
    @c_2("idToken")
    val idToken: String,
    @c_2("refreshToken")
    val refreshToken: String,
    @c_2("expiresIn")
    val expiresIn: String
)
