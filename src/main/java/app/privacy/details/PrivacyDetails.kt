package app.privacy.details

import binding.BindingText

/**
 * The privacy page's title and its text.
 */
class PrivacyDetails(val title: BindingText, val summary: BindingText)
