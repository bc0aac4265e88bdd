/*
 * Holds a user's profile fields and converts some of them into a property map.
 * asFirebaseUserProperties leaves out interests, birthyear, gender and postalCode, drops null
 * values, and casts the rest to Map<String, Any>.
 */
package com.tv5.mobile.user

import com.tv5.common.models.accounts.UserInterest

data class UserInfo(
    val displayName: String? = null,
    val photoUrl: String? = null,
    val largePhotoURL: String? = null,
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val providerId: String? = null,
    val uid: String = "",
    val interests: List<UserInterest> = emptyList(),
    val birthyear: String? = null,
    val gender: String? = null,
    val postalCode: String? = null,
    val termsAcceptedAt: Any? = null
) {
    /**
     * For example, UserInfo(uid = "a", email = null) gives {"uid" to "a"}. uid is never dropped,
     * even when it is empty. photoUrl goes out under the key "photoURL".
     */
    fun asFirebaseUserProperties() =
        mapOf(
            "displayName" to displayName,
            "photoURL" to photoUrl,
            "largePhotoURL" to largePhotoURL,
            "email" to email,
            "firstName" to firstName,
            "lastName" to lastName,
            "providerId" to providerId,
            "uid" to uid,
            "termsAcceptedAt" to termsAcceptedAt
        ).filter { it.value != null } as Map<String, Any>
}
