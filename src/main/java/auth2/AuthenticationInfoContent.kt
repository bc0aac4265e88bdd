package auth2

/**
 * The newsletter channels the user consented to, as the backend's NewsletterChannel names.
 */
fun AuthenticationInfo.toTypedContent(): List<String> = listOfNotNull(
    "TV5".takeIf { hasTV5NewsletterSubscription },
    "UNIS".takeIf { hasUnisNewsletterSubscription },
    "RALTATOR".takeIf { hasRaltatorNewsletterSubscription },
)
