package auth

import rc.c_2

/**
 * Request body for lookUpAccount. It carries the ID token under the JSON name idToken.
 */
data class LookUpBody(
        @c_2("idToken") val idToken: String
)
