package com.tv5.android.auth

import rc.c_2

/**
 * returnSecureToken defaults to true, so callers supply only the token.
 */
data class SignInBody(
    @c_2("token")
    val token: String,
    @c_2("returnSecureToken")
    val returnSecureToken: Boolean = true
)
