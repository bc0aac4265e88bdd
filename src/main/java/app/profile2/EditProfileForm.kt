package app.profile2

import errors.NamedExceptions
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
 * Holds the labels, buttons and inputs of the edit-profile form. Every text is translated once,
 * when the form is built, so a language change shows only in a new instance.
 */
class EditProfileForm(
    private val i18N: Translator
) {
    /**
     * The title and the header share the accountFormTitle style. Only their translation keys
     * differ.
     */
    val titleSection = StyledLabel(
        text = i18N.translate(TranslationKeys.EDIT_PROFILE_FORM_TITLE),
        style = TextKeys.accountFormTitle
    )

    val headerSection = StyledLabel(
        text = i18N.translate(TranslationKeys.EDIT_PROFILE_FORM_SECTION_TITLE),
        style = TextKeys.accountFormTitle
    )

    val closeButton = Tile.create(
        label = i18N.translate(TranslationKeys.EDIT_PROFILE_FORM_CLOSE_BUTTON_LABEL),
        icon = IconTypes.close
    )

    val saveButton = Tile.create(label = i18N.translate(TranslationKeys.EDIT_PROFILE_FORM_SAVE_BUTTON_LABEL))

    val logoutButton = Tile.create(label = i18N.translate(TranslationKeys.EDIT_PROFILE_FORM_LOGOUT_BUTTON_LABEL))

    val modifyEmailButton = Tile.create(
        label = i18N.translate(TranslationKeys.EDIT_PROFILE_FORM_MODIFY_EMAIL_BUTTON_LABEL)
    )

    val modifyPasswordButton = Tile.create(
        label = i18N.translate(TranslationKeys.EDIT_PROFILE_FORM_MODIFY_PASSWORD_BUTTON_LABEL)
    )

    val deleteAccountButton = Tile.create(
        label = i18N.translate(TranslationKeys.EDIT_PROFILE_FORM_DELETE_ACCOUNT_BUTTON_LABEL)
    )

    /**
     * Most text inputs are private. Of the inputs, only passwordInput and the three newsletter
     * checkboxes can be reached from outside.
     */
    private val displayNameInput = PlaceholderItem(
        text = i18N.translate(
            TranslationKeys.EDIT_PROFILE_FORM_DISPLAY_NAME_INPUT_LABEL
        ),
        type = InputTypes.text
    )

    private val firstNameInput = PlaceholderItem(
        text = i18N.translate(
            TranslationKeys.EDIT_PROFILE_FORM_FIRST_NAME_INPUT_LABEL
        ),
        type = InputTypes.text
    )

    private val lastNameInput = PlaceholderItem(
        text = i18N.translate(
            TranslationKeys.EDIT_PROFILE_FORM_LAST_NAME_INPUT_LABEL
        ),
        type = InputTypes.text
    )

    private val emailInput = PlaceholderItem(
        text = i18N.translate(
            TranslationKeys.EDIT_PROFILE_FORM_EMAIL_INPUT_LABEL
        ),
        type = InputTypes.text
    )

    val passwordInput = PlaceholderItem(
        text = i18N.translate(
            TranslationKeys.EDIT_PROFILE_FORM_PASSWORD_INPUT_LABEL
        ),
        type = InputTypes.text
    )

    private val postalCodeInput = PlaceholderItem(
        text = i18N.translate(
            TranslationKeys.EDIT_PROFILE_FORM_POSTAL_CODE_INPUT_LABEL
        ),
        type = InputTypes.text
    )

    /**
     * The newsletter options are checkboxes, unlike the text inputs above, and are public, like
     * passwordInput.
     */
    val tv5NewsletterInput = PlaceholderItem(
        text = i18N.translate(TranslationKeys.EDIT_PROFILE_FORM_FORM_TV5_NEWSLETTER_INPUT_LABEL),
        type = InputTypes.checkbox
    )

    val unisNewsletterInput = PlaceholderItem(
        text = i18N.translate(TranslationKeys.EDIT_PROFILE_FORM_FORM_UNIS_NEWSLETTER_INPUT_LABEL),
        type = InputTypes.checkbox
    )

    val raltatorNewsletterInput = PlaceholderItem(
        text = i18N.translate(TranslationKeys.EDIT_PROFILE_FORM_FORM_RALTATOR_NEWSLETTER_INPUT_LABEL),
        type = InputTypes.checkbox
    )

    private val choices = NamedExceptions.all().toTypedArray()

    /**
     * Both section titles use userInterestsFormTitle, which is a different style from the form
     * title.
     */
    private val userInterestsSection = StyledLabel(
        text = i18N.translate(TranslationKeys.EDIT_PROFILE_FORM_SECTION_USER_INTERESTS_TITLE),
        style = TextKeys.userInterestsFormTitle
    )

    private val newsletterSection = StyledLabel(
        text = i18N.translate(TranslationKeys.EDIT_PROFILE_FORM_SECTION_NEWSLETTER_TITLE),
        style = TextKeys.userInterestsFormTitle
    )

    val successLabel = StyledLabel(
        text = i18N.translate(TranslationKeys.EDIT_PROFILE_FORM_FORM_SUCCESS_LABEL),
        style = TextKeys.accountFormSuccessMessage
    )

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
            EmailValidator.missingFirstName ->
                i18N.translate(TranslationKeys.EDIT_PROFILE_FORM_FORM_FIRST_NAME_INPUT_REQUIRED_ERROR)
            EmailValidator.missingLastName ->
                i18N.translate(TranslationKeys.EDIT_PROFILE_FORM_FORM_LAST_NAME_INPUT_REQUIRED_ERROR)
            EmailValidator.missingDisplayName ->
                i18N.translate(TranslationKeys.EDIT_PROFILE_FORM_FORM_DISPLAY_NAME_INPUT_REQUIRED_ERROR)
            EmailValidator.invalidPostalCode ->
                i18N.translate(TranslationKeys.EDIT_PROFILE_FORM_FORM_INVALID_POSTAL_CODE_ERROR)
            else -> i18N.translate(TranslationKeys.EDIT_PROFILE_FORM_GENERIC_ERROR)
        }
    }
}
