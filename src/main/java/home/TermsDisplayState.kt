package home

import kotlinx.datetime.Instant as Timestamp

/**
 * Whether the signed-in user has accepted the terms of use, as the home page decides to show the
 * terms dialog.
 */
sealed class TermsDisplayState {
    /** The user never accepted the terms. */
    object NotAccepted : TermsDisplayState()

    /**
     * The user accepted the terms at [termsAcceptedDate] (a Firestore timestamp); the terms last
     * changed at [lastModified].
     */
    data class Accepted(val termsAcceptedDate: Any?, val lastModified: Timestamp?) : TermsDisplayState()
}
