/*
 * Builds, once at construction, the translated labels, buttons and input placeholders of a profile
 * editing form, and maps validation error keys to translated messages. Each text comes from the
 * Translator given to the constructor and is fixed at that moment, so a later language change
 * shows only in messages from errorMessage, which translates on each call. Labels pair a text with
 * a TextKeys style, buttons are Tile values, and inputs are PlaceholderItem values typed as text
 * or checkbox.
 */
package app.profile2

import app.model.IconTypes.INSTANCE as IconTypes
import app.model.InputTypes.INSTANCE as InputTypes
import app.model.PlaceholderItem
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.model.Tile
import app.translations.TranslationKeys
import app.time.EmailValidator
import app.i18n.Translator

/**
 * The translator is kept for errorMessage; every property below calls it during initialization, in
 * declaration order.
 */
class EditProfileForm(
    private val i18N: Translator
) {
    /**
     * The title and the section header share the accountFormTitle style and differ only in their
     * translation key.
     */
    val titleSection = StyledLabel(
        i18N.translate(TranslationKeys.EDIT_PROFILE_FORM_TITLE),
        TextKeys.accountFormTitle
    )

    val headerSection = StyledLabel(
        i18N.translate(TranslationKeys.EDIT_PROFILE_FORM_SECTION_TITLE),
        TextKeys.accountFormTitle
    )

    /**
     * The close button is the one Tile built with an icon as well as a label.
     */
    val closeButton = Tile.create(
        i18N.translate(TranslationKeys.EDIT_PROFILE_FORM_CLOSE_BUTTON_LABEL),
        IconTypes.close
    )

    val saveButton = Tile.create(i18N.translate(TranslationKeys.EDIT_PROFILE_FORM_SAVE_BUTTON_LABEL))

    val logoutButton = Tile.create(i18N.translate(TranslationKeys.EDIT_PROFILE_FORM_LOGOUT_BUTTON_LABEL))

    val modifyEmailButton = Tile.create(
        i18N.translate(TranslationKeys.EDIT_PROFILE_FORM_MODIFY_EMAIL_BUTTON_LABEL)
    )

    val modifyPasswordButton = Tile.create(
        i18N.translate(TranslationKeys.EDIT_PROFILE_FORM_MODIFY_PASSWORD_BUTTON_LABEL)
    )

    val deleteAccountButton = Tile.create(
        i18N.translate(TranslationKeys.EDIT_PROFILE_FORM_DELETE_ACCOUNT_BUTTON_LABEL)
    )

    /**
     * Of the text inputs, the names, the email and the password can be reached from outside, as
     * can the three newsletter checkboxes.
     */
    private val displayNameInput = PlaceholderItem(
        i18N.translate(
            TranslationKeys.EDIT_PROFILE_FORM_DISPLAY_NAME_INPUT_LABEL
        ),
        InputTypes.text
    )

    val firstNameInput = PlaceholderItem(
        i18N.translate(
            TranslationKeys.EDIT_PROFILE_FORM_FIRST_NAME_INPUT_LABEL
        ),
        InputTypes.text
    )

    val lastNameInput = PlaceholderItem(
        i18N.translate(
            TranslationKeys.EDIT_PROFILE_FORM_LAST_NAME_INPUT_LABEL
        ),
        InputTypes.text
    )

    val emailInput = PlaceholderItem(
        i18N.translate(
            TranslationKeys.EDIT_PROFILE_FORM_EMAIL_INPUT_LABEL
        ),
        InputTypes.text
    )

    val passwordInput = PlaceholderItem(
        i18N.translate(
            TranslationKeys.EDIT_PROFILE_FORM_PASSWORD_INPUT_LABEL
        ),
        InputTypes.text
    )

    private val postalCodeInput = PlaceholderItem(
        i18N.translate(
            TranslationKeys.EDIT_PROFILE_FORM_POSTAL_CODE_INPUT_LABEL
        ),
        InputTypes.text
    )

    /**
     * The three newsletter inputs are the only ones of InputTypes.checkbox; every other input is
     * InputTypes.text.
     */
    val tv5NewsletterInput = PlaceholderItem(
        i18N.translate(TranslationKeys.EDIT_PROFILE_FORM_FORM_TV5_NEWSLETTER_INPUT_LABEL),
        InputTypes.checkbox
    )

    val unisNewsletterInput = PlaceholderItem(
        i18N.translate(TranslationKeys.EDIT_PROFILE_FORM_FORM_UNIS_NEWSLETTER_INPUT_LABEL),
        InputTypes.checkbox
    )

    val raltatorNewsletterInput = PlaceholderItem(
        i18N.translate(TranslationKeys.EDIT_PROFILE_FORM_FORM_RALTATOR_NEWSLETTER_INPUT_LABEL),
        InputTypes.checkbox
    )

    private val choices = EmailValidator.allErrors.toTypedArray()

    /**
     * Both section titles use the userInterestsFormTitle style, distinct from the accountFormTitle
     * of the form header.
     */
    private val userInterestsSection = StyledLabel(
        i18N.translate(TranslationKeys.EDIT_PROFILE_FORM_SECTION_USER_INTERESTS_TITLE),
        TextKeys.userInterestsFormTitle
    )

    private val newsletterSection = StyledLabel(
        i18N.translate(TranslationKeys.EDIT_PROFILE_FORM_SECTION_NEWSLETTER_TITLE),
        TextKeys.userInterestsFormTitle
    )

    /**
     * The success message has its own accountFormSuccessMessage style.
     */
    val successLabel = StyledLabel(
        i18N.translate(TranslationKeys.EDIT_PROFILE_FORM_FORM_SUCCESS_LABEL),
        TextKeys.accountFormSuccessMessage
    )

    /**
     * Held as a plain translated String rather than a StyledLabel, so it carries no style of its
     * own.
     */
    private val deleteAccountConfirmationMessage = i18N.translate(
        TranslationKeys.EDIT_PROFILE_FORM_DELETE_ACCOUNT_CONFIRMATION_MESSAGE
    )

    // Maps an error key to its translated message, falling back to the generic error.
    fun errorMessage(key: String): String = EmailValidator.fromErrorCode(key).let { error ->
        when (error) {
            // The key goes through EmailValidator.fromErrorCode first, and the result is matched, not
            // the key. genericError, and any result outside these five, gives the generic error
            // text, so every path returns a translation.
            EmailValidator.genericError ->
                i18N.translate(TranslationKeys.EDIT_PROFILE_FORM_GENERIC_ERROR)
            // For example, a key that fromErrorCode resolves to missingFirstName returns the
            // translated first-name required message; each of the four named cases picks the
            // required or invalid message of one field.
            EmailValidator.missingFirstName ->
                i18N.translate(TranslationKeys.EDIT_PROFILE_FORM_FORM_FIRST_NAME_INPUT_REQUIRED_ERROR)
            EmailValidator.missingLastName ->
                i18N.translate(TranslationKeys.EDIT_PROFILE_FORM_FORM_LAST_NAME_INPUT_REQUIRED_ERROR)
            EmailValidator.missingDisplayName ->
                i18N.translate(TranslationKeys.EDIT_PROFILE_FORM_FORM_DISPLAY_NAME_INPUT_REQUIRED_ERROR)
            // Postal code is the only field whose error is an invalid value rather than a missing
            // one.
            EmailValidator.invalidPostalCode ->
                i18N.translate(TranslationKeys.EDIT_PROFILE_FORM_FORM_INVALID_POSTAL_CODE_ERROR)
            else -> i18N.translate(TranslationKeys.EDIT_PROFILE_FORM_GENERIC_ERROR)
        }
    }
}
