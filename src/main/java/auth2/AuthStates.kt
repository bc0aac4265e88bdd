/*
 * Builds the signed-out authentication: an info whose token is empty.
 */
package auth2

object AuthStates {
    fun signedOut(): AuthenticationInfo = AuthenticationInfo(token = "")
}
