/*
 * Builds the translated labels, buttons and email input for a forgot-password screen. Each text is
 * resolved once through the injected Translator while the form is constructed, so every field
 * holds a fixed string. The login and forgot-password section titles and the login button are
 * private, and the rest are exposed for display. getErrorMessage turns an error code string into
 * translated text.
 */
package app.forgotpassword

import app.model.IconTypes.INSTANCE as IconTypes
import app.model.InputTypes.INSTANCE as InputTypes
import app.model.PlaceholderItem
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.model.Tile
import app.translations.TranslationKeys
import app.time.EmailValidator
import app.i18n.Translator

class ForgotPasswordForm(
  private val i18N: Translator
) {
  /**
   * Translation runs in the initializer, so a language change only shows up in a newly built form.
   */
  val title = StyledLabel(i18N.translate(TranslationKeys.FORGOT_PASSWORD_FORM_TITLE), TextKeys.accountFormTitle)

  private val loginSectionTitle = StyledLabel(
    i18N.translate(TranslationKeys.FORGOT_PASSWORD_FORM_LOGIN_SECTION_TITLE),
    TextKeys.accountFormTitle
  )

  private val forgotPasswordSectionTitle = StyledLabel(
    i18N.translate(TranslationKeys.FORGOT_PASSWORD_FORM_FORGOT_PASSWORD_SECTION_TITLE),
    TextKeys.accountFormTitle
  )

  val closeButton =
      Tile.create(
        i18N.translate(TranslationKeys.FORGOT_PASSWORD_FORM_CLOSE_BUTTON_LABEL),
        IconTypes.close
      )

  private val loginButton =
      Tile.create(
        i18N.translate(TranslationKeys.FORGOT_PASSWORD_FORM_LOGIN_SECTION_LOGIN_BUTTON_LABEL)
      )

  val submitButton =
      Tile.create(
        i18N.translate(TranslationKeys.FORGOT_PASSWORD_FORM_FORGOT_PASSWORD_SECTION_SUBMIT_BUTTON_LABEL)
      )

  val emailInput =
      PlaceholderItem(
        i18N.translate(TranslationKeys.FORGOT_PASSWORD_FORM_EMAIL_INPUT_LABEL),
        InputTypes.email
      )
  val successLabel = StyledLabel(
    i18N.translate(TranslationKeys.FORGOT_PASSWORD_FORM_FORM_SUCCESS_LABEL),
    TextKeys.accountFormSuccessMessage
  )

  /**
   * Resolves the code through EmailValidator.fromErrorCode. Only the invalid-email case gets its
   * own text. The generic case and any other or unrecognised code fall back to the generic error
   * message.
   */
  fun getErrorMessage(key: String): String {
    return when (EmailValidator.fromErrorCode(key)) {
      EmailValidator.invalidEmail -> i18N.translate(TranslationKeys.FORGOT_PASSWORD_FORM_INVALID_EMAIL_ERROR)
      EmailValidator.genericError -> i18N.translate(TranslationKeys.FORGOT_PASSWORD_FORM_GENERIC_ERROR)
      else -> i18N.translate(TranslationKeys.FORGOT_PASSWORD_FORM_GENERIC_ERROR)
    }
  }
}
