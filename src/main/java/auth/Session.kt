/*
 * Rebuilds an `AuthenticationInfo` from prefs, using the same keys the repositories write. Both
 * repositories call it after each change to get the value they publish.
 */
package auth

import android.content.SharedPreferences
import auth2.AuthenticationInfo

fun SharedPreferences.readSession(): AuthenticationInfo {
    // A missing token becomes an empty string, so the token is never null. The other strings
    // stay null.
    val token = getString("TOKEN_KEY", null) ?: ""
    val email = getString("EMAIL_KEY", null)
    val userId = getString("USER_ID_KEY", null)
    val providerId = getString("PROVIDER_ID_KEY", null)
    // Each newsletter flag reads as false when its key has never been written.
    val newsletterAuthConsent = getBoolean("TV5_NEWSLETTER_KEY", false)
    val newsletterUNISConsent = getBoolean("UNIS_NEWSLETTER_KEY", false)
    val newsletterRaltaTorConsent = getBoolean("RALTATOR_NEWSLETTER_KEY", false)

    // A new object is built on every call, so it reflects prefs at the moment of reading.
    return AuthenticationInfo(
        token = token,
        id = userId,
        providerId = providerId,
        email = email,
        hasTV5NewsletterSubscription = newsletterAuthConsent,
        hasUnisNewsletterSubscription = newsletterUNISConsent,
        hasRaltatorNewsletterSubscription = newsletterRaltaTorConsent
    )
}
