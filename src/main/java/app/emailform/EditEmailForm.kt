/*
 * Builds the translated title, buttons and inputs of an edit-email form, and maps error codes to
 * translated messages. Every label and button text is resolved through the injected Translator
 * once, when the form is constructed, whereas getErrorMessage translates afresh on each call. An
 * error-code string is first turned into an EmailValidator value, and that value then picks the
 * message key.
 */
package app.emailform

import app.time.EmailValidator
import app.i18n.Translator
import app.translations.TranslationKeys
import app.model.IconTypes.INSTANCE as IconTypes
import app.model.InputTypes.INSTANCE as InputTypes
import app.model.PlaceholderItem
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.model.Tile

class EditEmailForm(private val i18N: Translator) {
    val title = StyledLabel(i18N.translate(TranslationKeys.EDIT_EMAIL_FORM_TITLE), style = TextKeys.accountFormTitle)
    val sectionTitle = StyledLabel(i18N.translate(TranslationKeys.EDIT_EMAIL_FORM_SECTION_TITLE), style = TextKeys.accountFormTitle)
    /**
     * Only the close button gets an icon; the save and cancel buttons are text only.
     */
    val closeButton = Tile.factory.create(i18N.translate(TranslationKeys.EDIT_EMAIL_FORM_CLOSE_BUTTON_LABEL), IconTypes.close)
    val saveButton = Tile.factory.create(i18N.translate(TranslationKeys.EDIT_EMAIL_FORM_SAVE_BUTTON_LABEL))
    val cancelButton = Tile.factory.create(i18N.translate(TranslationKeys.EDIT_EMAIL_FORM_CANCEL_BUTTON_LABEL))
    val emailInput = PlaceholderItem(i18N.translate(TranslationKeys.EDIT_EMAIL_FORM_EMAIL_INPUT_LABEL), InputTypes.email)
    val passwordInput = PlaceholderItem(i18N.translate(TranslationKeys.EDIT_EMAIL_FORM_PASSWORD_INPUT_LABEL), InputTypes.password)
    /**
     * Any value outside the four listed cases falls into else and gets the same generic message as
     * genericError.
     */
    fun getErrorMessage(key: String): String {
        return when (EmailValidator.fromErrorCode(key)) {
            EmailValidator.invalidEmail -> {
                i18N.translate(TranslationKeys.EDIT_EMAIL_FORM_INVALID_EMAIL_ERROR)
            }
            EmailValidator.wrongPassword -> {
                i18N.translate(TranslationKeys.EDIT_EMAIL_FORM_WRONG_PASSWORD_ERROR)
            }
            EmailValidator.genericError -> {
                i18N.translate(TranslationKeys.EDIT_EMAIL_FORM_GENERIC_ERROR)
            }
            // A missing email uses the required-field key rather than the invalid-email one.
            EmailValidator.missingEmail -> {
                i18N.translate(TranslationKeys.EDIT_EMAIL_FORM_FORM_EMAIL_INPUT_REQUIRED_ERROR)
            }
            else -> {
                i18N.translate(TranslationKeys.EDIT_EMAIL_FORM_GENERIC_ERROR)
            }
        }
    }
}
