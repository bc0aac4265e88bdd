/*
 * Supplies the translated labels, buttons and placeholders for an edit-password form, and maps
 * error codes to translated messages. Every text property is resolved through the given Translator
 * once, at construction, so an instance reflects the language active at that moment.
 * errorMessageFor first converts a code into an EmailValidator value and then picks the matching
 * message.
 */
package ui.editpassword

import app.model.IconTypes.INSTANCE as IconTypes
import app.model.InputTypes.INSTANCE as InputTypes
import app.model.PlaceholderItem
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.model.Tile
import app.translations.TranslationKeys
import app.i18n.Translator
import app.time.EmailValidator

class EditPasswordForm(private val i18n: Translator) {
    val titleLabel: StyledLabel = StyledLabel(
        i18n.translate(TranslationKeys.EDIT_PASSWORD_FORM_TITLE),
        TextKeys.accountFormTitle
    )

    /**
     * Both field labels use the same accountFormTitle text style as the form title.
     */
    val currentPasswordField: StyledLabel = StyledLabel(
        i18n.translate(TranslationKeys.EDIT_PASSWORD_FORM_CURRENT_PASSWORD_INPUT_LABEL),
        TextKeys.accountFormTitle
    )

    val newPasswordField: StyledLabel = StyledLabel(
        i18n.translate(TranslationKeys.EDIT_PASSWORD_FORM_NEW_PASSWORD_INPUT_LABEL),
        TextKeys.accountFormTitle
    )

    /**
     * The close, save and cancel buttons use the edit-email form's translation keys rather than
     * edit-password ones.
     */
    val closeButton: Tile = Tile.create(
        i18n.translate(TranslationKeys.EDIT_EMAIL_FORM_CLOSE_BUTTON_LABEL),
        IconTypes.close
    )

    val saveButton: Tile = Tile.create(
        i18n.translate(TranslationKeys.EDIT_EMAIL_FORM_SAVE_BUTTON_LABEL)
    )

    val cancelButton: Tile = Tile.create(
        i18n.translate(TranslationKeys.EDIT_EMAIL_FORM_CANCEL_BUTTON_LABEL)
    )

    /**
     * Both placeholders are marked with the password input type.
     */
    val currentPasswordPlaceholder: PlaceholderItem =
        PlaceholderItem(
            i18n.translate(TranslationKeys.EDIT_PASSWORD_FORM_CURRENT_PASSWORD_INPUT_PLACEHOLDER),
            InputTypes.password
        )

    val newPasswordPlaceholder: PlaceholderItem =
        PlaceholderItem(
            i18n.translate(TranslationKeys.EDIT_PASSWORD_FORM_NEW_PASSWORD_INPUT_PLACEHOLDER),
            InputTypes.password
        )

    /**
     * Whatever fromErrorCode returns for a code outside the five listed cases falls through to
     * else, so any unrecognized code shows the same generic error text as genericError.
     */
    fun errorMessageFor(key: String): String =
        when (EmailValidator.fromErrorCode(key)) {
            EmailValidator.weakPassword -> i18n.translate(TranslationKeys.EDIT_PASSWORD_FORM_WEAK_PASSWORD_ERROR)
            EmailValidator.wrongPassword -> i18n.translate(TranslationKeys.EDIT_PASSWORD_FORM_WRONG_PASSWORD_ERROR)
            EmailValidator.genericError -> i18n.translate(TranslationKeys.EDIT_PASSWORD_FORM_GENERIC_ERROR)
            EmailValidator.missingCurrentPassword -> i18n.translate(TranslationKeys.EDIT_PASSWORD_FORM_FORM_CURRENT_PASSWORD_INPUT_REQUIRED_ERROR)
            EmailValidator.missingNewPassword -> i18n.translate(TranslationKeys.EDIT_PASSWORD_FORM_FORM_NEW_PASSWORD_INPUT_REQUIRED_ERROR)
            else -> i18n.translate(TranslationKeys.EDIT_PASSWORD_FORM_GENERIC_ERROR)
        }
}
