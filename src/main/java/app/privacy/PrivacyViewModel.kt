package app.privacy

import androidx.lifecycle.ViewModel
import app.analytics2.ResumableViewModel
import app.mapping.toPlainText
import app.privacy.details.PrivacyDetails
import app.translations.TranslationKeys
import i18n.StringResolvers

/**
 * The TV privacy page: its title and text come from the translations.
 */
class PrivacyViewModel : ViewModel(), PrivacyModel, ResumableViewModel {
    override val details = PrivacyDetails(
        StringResolvers.DefaultStrings.translate(TranslationKeys.PRIVACY_TITLE).toPlainText(),
        StringResolvers.DefaultStrings.translate(TranslationKeys.PRIVACY_LABEL).toPlainText()
    )

    fun repository(): ResumableViewModel = this

    /** The privacy click is tracked where the page is opened (the home's privacy row). */
    override fun onResumed() = Unit
}
