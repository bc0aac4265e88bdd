/*
 * Carries an email address and an optional subject for navigation.
 */
package app.navigation

data class EmailNavigationInfo(
    val email: String,
    val subject: String?
)
