/*
 * Builds profile data from a user's info and hands the first name and translator to the base
 * header. The display name yields both the capitalized initial and the given name. The large photo
 * is preferred over the regular one as the avatar. A missing last name, email or provider id
 * becomes an empty string.
 */
package app.user2

import app.i18n.Translator
import app.model.ImageDetails
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.profile3.ProfileHeader
import com.tv5.common.models.Image
import com.tv5.mobile.user.UserInfo

class UserProfile(
    userInfo: UserInfo,
    i18N: Translator,
) : ProfileHeader(
    name = userInfo.firstName,
    translator = i18N,
) {
    val fullName: String? = userInfo.displayName
    val initials: StyledLabel
    val givenName: StyledLabel
    val avatar: ImageDetails?
    val lastName: String
    val email: String
    val providerId: String

    init {
        // For "ana maria" the initial is "A" and the given name is "ana", left uncapitalized; a
        // null display name gives an empty initial and a null given name.
        val nameParts = fullName?.split(" ")
        // First character of the display name, capitalized
        val first = fullName?.firstOrNull()?.toString()?.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase() else it.toString()
        } ?: ""
        initials = StyledLabel(first, TextKeys.profileFirstNameLetter)
        givenName = StyledLabel(
            nameParts?.firstOrNull(),
            TextKeys.profileFirstName,
        )
        avatar = userInfo.largePhotoURL?.let {
            ImageDetails(Image(it))
        } ?: userInfo.photoUrl?.let {
            ImageDetails(Image(it))
        }
        lastName = userInfo.lastName.orEmpty()
        email = userInfo.email.orEmpty()
        providerId = userInfo.providerId.orEmpty()
    }
}
