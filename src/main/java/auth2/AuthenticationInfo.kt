package auth2

/**
 * An object holding generic authentication information.
 */
data class AuthenticationInfo(
    val token: String,
    val id: String? = null,
    val providerId: String? = null,
    val email: String? = null,
    val hasTV5NewsletterSubscription: Boolean = false,
    val hasUnisNewsletterSubscription: Boolean = false,
    val hasRaltatorNewsletterSubscription: Boolean = false,
)
