/*
 * Carries an account-deletion flag and an optional provider id for login.
 */
package app.navigation

data class LoginNavigationInfo(
    val isDeletingAccount: Boolean,
    val providerId: String?,
)
