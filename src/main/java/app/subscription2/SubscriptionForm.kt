/*
 * Holds the translated labels, buttons and input fields for a combined subscription and login
 * form, and maps validation error codes to messages. Every value is translated once, when the form
 * is built, through the given Translator. Titles and the separator become StyledLabels. Buttons
 * become Tiles, some with an icon. Inputs become PlaceholderItems typed as text, email, password
 * or checkbox. getErrorMessage runs each code through EmailValidator.fromErrorCode first, so raw
 * keys are never shown directly.
 */
package app.subscription2

import app.i18n.Translator
import app.model.IconTypes.INSTANCE as IconTypes
import app.model.InputTypes.INSTANCE as InputTypes
import app.model.PlaceholderItem
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.model.Tile
import app.translations.TranslationKeys
import app.time.EmailValidator

/**
 * Each property is computed once in its initializer. A later language change in the Translator
 * does not reach an existing form, which must be rebuilt to pick it up.
 */
class SubscriptionForm(private val i18n: Translator) {
    /**
     * The form title and both section titles share the accountFormTitle text style.
     */
    val titleField = i18n.translate(TranslationKeys.SUBSCRIPTION_FORM_TITLE).let { title ->
        StyledLabel(title, TextKeys.accountFormTitle)
    }

    /**
     * Heads the sign-up part of the form.
     */
    val subscriptionSectionTitle = i18n.translate(TranslationKeys.SUBSCRIPTION_FORM_SUBSCRIPTION_SECTION_TITLE).let { title ->
        StyledLabel(title, TextKeys.accountFormTitle)
    }

    /**
     * Heads the login part of the form.
     */
    val loginSectionTitle = i18n.translate(TranslationKeys.SUBSCRIPTION_FORM_LOGIN_SECTION_TITLE).let { title ->
        StyledLabel(title, TextKeys.accountFormTitle)
    }

    /**
     * Icon buttons pass the translated label and an icon type to Tile.factory.
     */
    val closeButton = Tile.factory.create(i18n.translate(TranslationKeys.SUBSCRIPTION_FORM_CLOSE_BUTTON_LABEL), IconTypes.close)

    val facebookButton = Tile.factory.create(i18n.translate(TranslationKeys.SUBSCRIPTION_FORM_FACEBOOK_BUTTON_LABEL), IconTypes.facebook)

    /**
     * The mobile variant differs from facebookButton only by its short label; both use the same
     * icon.
     */
    val facebookMobileButton = Tile.factory.create(i18n.translate(TranslationKeys.SUBSCRIPTION_FORM_FACEBOOK_BUTTON_MOBILE_SHORT_LABEL), IconTypes.facebook)

    val appleButton = Tile.factory.create(i18n.translate(TranslationKeys.SUBSCRIPTION_FORM_APPLE_BUTTON_LABEL), IconTypes.apple)

    /**
     * Same pairing as the Facebook buttons: the short mobile label with the same apple icon.
     */
    val appleMobileButton = Tile.factory.create(i18n.translate(TranslationKeys.SUBSCRIPTION_FORM_APPLE_BUTTON_MOBILE_SHORT_LABEL), IconTypes.apple)

    /**
     * Submit buttons are created from a label only, with no icon.
     */
    val subscribeButton = i18n.translate(TranslationKeys.SUBSCRIPTION_FORM_SUBSCRIPTION_SECTION_SUBSCRIBE_BUTTON_LABEL).let { label ->
        Tile.factory.create(label)
    }

    /**
     * Like subscribeButton, this is a label-only Tile for the login section.
     */
    val loginButton = i18n.translate(TranslationKeys.SUBSCRIPTION_FORM_LOGIN_SECTION_LOGIN_BUTTON_LABEL).let { label ->
        Tile.factory.create(label)
    }

    // First Name Field
    val firstNameField = i18n.translate(TranslationKeys.SUBSCRIPTION_FORM_FORM_FIRST_NAME_INPUT_LABEL).let { name ->
        PlaceholderItem(name, InputTypes.text)
    }

    // Last Name Field
    val lastNameField = i18n.translate(TranslationKeys.SUBSCRIPTION_FORM_FORM_LAST_NAME_INPUT_LABEL).let { name ->
        PlaceholderItem(name, InputTypes.text)
    }

    // Email Field
    val emailField = i18n.translate(TranslationKeys.SUBSCRIPTION_FORM_FORM_EMAIL_INPUT_LABEL).let { name ->
        PlaceholderItem(name, InputTypes.email)
    }

    // Password Field
    val passwordField = i18n.translate(TranslationKeys.SUBSCRIPTION_FORM_FORM_PASSWORD_INPUT_LABEL).let { name ->
        PlaceholderItem(name, InputTypes.password)
    }

    // CGU Field
    private val termsField = i18n.translate(TranslationKeys.SUBSCRIPTION_FORM_FORM_TERMS_INPUT_LABEL).let { name ->
        PlaceholderItem(name, InputTypes.checkbox)
    }

    // Newsletter Field
    val mainNewsletterField = i18n.translate(TranslationKeys.SUBSCRIPTION_FORM_FORM_TV5_NEWSLETTER_INPUT_LABEL).let { name ->
        PlaceholderItem(name, InputTypes.checkbox)
    }

    // Newsletter Field
    val secondNewsletterField = i18n.translate(TranslationKeys.SUBSCRIPTION_FORM_FORM_UNIS_NEWSLETTER_INPUT_LABEL).let { name ->
        PlaceholderItem(name, InputTypes.checkbox)
    }

    // Newsletter Field
    val thirdNewsletterField = i18n.translate(TranslationKeys.SUBSCRIPTION_FORM_FORM_RALTATOR_NEWSLETTER_INPUT_LABEL).let { name ->
        PlaceholderItem(name, InputTypes.checkbox)
    }

    // Terms Accept Field
    val termsAcceptField = i18n.translate(TranslationKeys.SUBSCRIPTION_FORM_FORM_TERMS_INPUT_LABEL).let { name ->
        PlaceholderItem(name, InputTypes.checkbox)
    }

    // Separator Field
    val separatorField = i18n.translate(TranslationKeys.SUBSCRIPTION_FORM_SEPARATOR_LABEL).let { title ->
        StyledLabel(title, TextKeys.accountFormSeparator)
    }

    /**
     * Converts the key with fromErrorCode, then chooses a translation. For example, a key that
     * fromErrorCode maps to weakPassword returns the weak-password translation.
     */
    fun getErrorMessage(key: String): String {
        // Any code that fromErrorCode does not map to one of the cases below falls through to
        // else.
        return when (EmailValidator.fromErrorCode(key)) {
            EmailValidator.emailAlreadyInUse -> i18n.translate(TranslationKeys.SUBSCRIPTION_FORM_EMAIL_ALREADY_IN_USE_ERROR)
            EmailValidator.invalidEmail -> i18n.translate(TranslationKeys.SUBSCRIPTION_FORM_INVALID_EMAIL_ERROR)
            EmailValidator.weakPassword -> i18n.translate(TranslationKeys.SUBSCRIPTION_FORM_WEAK_PASSWORD_ERROR)
            // The explicit generic case and the else branch return the same translated message.
            EmailValidator.genericError -> i18n.translate(TranslationKeys.SUBSCRIPTION_FORM_GENERIC_ERROR)
            // The missing-field cases each return that field's own required-input message.
            EmailValidator.missingFirstName -> i18n.translate(TranslationKeys.SUBSCRIPTION_FORM_FORM_FIRST_NAME_INPUT_REQUIRED_ERROR)
            EmailValidator.missingLastName -> i18n.translate(TranslationKeys.SUBSCRIPTION_FORM_FORM_LAST_NAME_INPUT_REQUIRED_ERROR)
            EmailValidator.missingEmail -> i18n.translate(TranslationKeys.SUBSCRIPTION_FORM_FORM_EMAIL_INPUT_REQUIRED_ERROR)
            EmailValidator.missingPassword -> i18n.translate(TranslationKeys.SUBSCRIPTION_FORM_FORM_PASSWORD_INPUT_REQUIRED_ERROR)
            // Missing terms uses the same terms key family as the terms checkbox label.
            EmailValidator.missingTerms -> i18n.translate(TranslationKeys.SUBSCRIPTION_FORM_FORM_TERMS_INPUT_REQUIRED_ERROR)
            else -> i18n.translate(TranslationKeys.SUBSCRIPTION_FORM_GENERIC_ERROR)
        }
    }
}
