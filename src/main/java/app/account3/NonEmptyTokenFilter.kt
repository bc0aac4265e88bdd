/*
 * Accepts authentication info only when its token string is non-empty.
 */
package app.account3

import auth2.AuthenticationInfo

internal object NonEmptyTokenFilter {
    fun hasToken(it: AuthenticationInfo): Boolean = it.token.isNotEmpty()
}
