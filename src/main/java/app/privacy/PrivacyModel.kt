package app.privacy

import app.privacy.details.PrivacyDetails

/**
 * The privacy page's content.
 */
interface PrivacyModel {
    val details: PrivacyDetails
}
