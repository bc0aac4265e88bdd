/*
 * Builds the styled labels for a profile header from a name and a Translator. Every label is
 * computed once in the constructor, so a new name or language needs a new instance.
 */
package app.profile3

import app.i18n.Translator
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.translations.TranslationKeys

abstract class ProfileHeader {

    val name: String?
    private val translator: Translator

    val title: StyledLabel
    private val settings: StyledLabel
    val displayName: StyledLabel
    val rawName: StyledLabel

    constructor(name: String?, translator: Translator) {
        this.name = name
        this.translator = translator
        this.title = StyledLabel(
            translator.translate(TranslationKeys.PROFILE_TITLE),
            TextKeys.profileTitle
        )
        this.settings = StyledLabel(
            translator.translate(TranslationKeys.PROFILE_SETTINGS),
            TextKeys.profileSettings
        )

        // Only the first letter of the name, capitalized
        val initial = name?.firstOrNull()?.toString()?.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase() else it.toString()
        } ?: ""
        this.displayName = StyledLabel(
            initial,
            TextKeys.profileFirstNameLetter
        )
        // Holds the name unchanged, including null.
        this.rawName = StyledLabel(
            name,
            TextKeys.profileFirstName
        )
    }
}
