/*
 * Builds every text element of the login form once, at construction, by passing fixed translation
 * keys to the supplied Translator. Each result is wrapped with a style, an icon or an input type.
 * All form fields are read-only vals assigned in init, so their texts reflect whatever language
 * the Translator gave when the object was created, and showing another language means creating a
 * new instance. The Translator is also kept as a private field so that errorMessageFor can
 * translate again on each call, mapping a raw error key through EmailValidator to one message.
 */
package loginform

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
 * State holder for the login form configuration.
 * Holds the form's labels, buttons and inputs, built from translated texts.
 */

class LoginFormState(private val i18n: Translator) {
    // Main container states
    val title: StyledLabel
    val loginSectionTitle: StyledLabel
    /**
     * Both section titles reuse the TextKeys.getAccountFormTitle style of the main title, so the
     * three differ only in their translated text; giving one a different look needs its own style
     * key.
     */
    val subscriptionSectionTitle: StyledLabel
    
    // Button states  
    val closeButton: Tile
    val facebookButton: Tile
    /**
     * Pairs with facebookButton: it has the same Facebook icon but uses the short mobile label
     * key. Both tiles always exist, and nothing here chooses which one is displayed; appleButton
     * and appleMobileButton follow the same pattern.
     */
    val facebookMobileButton: Tile
    val appleButton: Tile
    val appleMobileButton: Tile
    /**
     * This and the next two buttons are created from a label alone, without the icon argument the
     * buttons above pass, so they use the single-argument form of Tile.factory.create.
     */
    val loginButton: Tile
    val subscribeButton: Tile
    val forgotPasswordButton: Tile
    
    // Input states
    val emailInput: PlaceholderItem
    /**
     * The input type sets the kind of field: getPassword here and getEmail for emailInput, each
     * paired with its own translated label.
     */
    val passwordInput: PlaceholderItem
    
    // Additional label states
    val separator: StyledLabel
    val onboardingTitle: StyledLabel
    val onboardingText: StyledLabel
    val deleteAccountTitle: StyledLabel
    val deleteAccountText: StyledLabel
    val deleteAccountButton: Tile

    /**
     * Every val above must be assigned exactly once here before construction finishes, or the
     * class does not compile. No assignment reads another field, so their order does not matter.
     * Each one makes a single translate call, which comes to nineteen lookups per instance.
     */
    init {
        // Section titles
        title = StyledLabel(
            i18n.translate(TranslationKeys.LOGIN_FORM_TITLE),
            TextKeys.getAccountFormTitle()
        )
        
        loginSectionTitle = StyledLabel(
            i18n.translate(TranslationKeys.LOGIN_FORM_LOGIN_SECTION_TITLE),
            TextKeys.getAccountFormTitle()
        )
        
        subscriptionSectionTitle = StyledLabel(
            i18n.translate(TranslationKeys.LOGIN_FORM_SUBSCRIPTION_SECTION_TITLE),
            TextKeys.getAccountFormTitle()
        )

        // Buttons
        closeButton = Tile.factory.create(
            i18n.translate(TranslationKeys.LOGIN_FORM_CLOSE_BUTTON_LABEL),
            IconTypes.getClose()
        )

        facebookButton = Tile.factory.create(
            i18n.translate(TranslationKeys.LOGIN_FORM_FACEBOOK_BUTTON_LABEL),
            IconTypes.getFacebook()
        )
        
        facebookMobileButton = Tile.factory.create(
            i18n.translate(TranslationKeys.LOGIN_FORM_FACEBOOK_BUTTON_MOBILE_SHORT_LABEL),
            IconTypes.getFacebook()
        )

        appleButton = Tile.factory.create(
            i18n.translate(TranslationKeys.LOGIN_FORM_APPLE_BUTTON_LABEL),
            IconTypes.getApple()
        )
        
        appleMobileButton = Tile.factory.create(
            i18n.translate(TranslationKeys.LOGIN_FORM_APPLE_BUTTON_MOBILE_SHORT_LABEL),
            IconTypes.getApple()
        )

        loginButton = Tile.factory.create(
            i18n.translate(TranslationKeys.LOGIN_FORM_LOGIN_SECTION_LOGIN_BUTTON_LABEL)
        )

        subscribeButton = Tile.factory.create(
            i18n.translate(TranslationKeys.LOGIN_FORM_SUBSCRIPTION_SECTION_SUBSCRIBE_BUTTON_LABEL)
        )
        
        forgotPasswordButton = Tile.factory.create(
            i18n.translate(TranslationKeys.LOGIN_FORM_LOGIN_SECTION_FORGOT_PASSWORD_BUTTON_LABEL)
        )

        // Inputs
        emailInput = PlaceholderItem(
            i18n.translate(TranslationKeys.LOGIN_FORM_FORM_EMAIL_INPUT_LABEL),
            InputTypes.getEmail()
        )

        passwordInput = PlaceholderItem(
            i18n.translate(TranslationKeys.LOGIN_FORM_FORM_PASSWORD_INPUT_LABEL),
            InputTypes.getPassword()
        )
        
        // Additional labels
        separator = StyledLabel(
            i18n.translate(TranslationKeys.LOGIN_FORM_SEPARATOR_LABEL),
            TextKeys.getAccountFormSeparator()
        )
        
        onboardingTitle = StyledLabel(
            i18n.translate(TranslationKeys.LOGIN_FORM_ONBOARDING_TITLE),
            TextKeys.getLoginFormOnboardingTitle()
        )
        
        onboardingText = StyledLabel(
            i18n.translate(TranslationKeys.LOGIN_FORM_ONBOARDING_TEXT),
            TextKeys.getLoginFormOnboardingText()
        )
        
        // The delete-account title and text reuse the onboarding title and text styles from
        // TextKeys instead of styles of their own. Any change to those two onboarding styles
        // therefore also changes the delete-account section.
        deleteAccountTitle = StyledLabel(
            i18n.translate(TranslationKeys.LOGIN_FORM_DELETE_ACCOUNT_TITLE),
            TextKeys.getLoginFormOnboardingTitle()
        )
        
        deleteAccountText = StyledLabel(
            i18n.translate(TranslationKeys.LOGIN_FORM_DELETE_ACCOUNT_TEXT),
            TextKeys.getLoginFormOnboardingText()
        )
        
        deleteAccountButton = Tile.factory.create(
            i18n.translate(TranslationKeys.LOGIN_FORM_DELETE_ACCOUNT_BUTTON_LABEL)
        )
    }

    // Error message mapping
    fun errorMessageFor(key: String): String =
        when (EmailValidator.fromErrorCode(key)) {
            // The key first goes through EmailValidator.fromErrorCode. The result is then compared by
            // equality with each error constant, top to bottom, and the first match picks the
            // message. If two constants were equal, only the earlier branch could ever match.
            EmailValidator.accountExistsWithDifferentCredentials -> i18n.translate(TranslationKeys.LOGIN_FORM_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIALS_ERROR)
            EmailValidator.appleSignInError                      -> i18n.translate(TranslationKeys.LOGIN_FORM_APPLE_SIGN_IN_ERROR)
            // genericError and the else branch both produce LOGIN_FORM_GENERIC_ERROR, so an
            // unrecognized key and the generic code show the same text. For example, a key whose
            // fromErrorCode result equals none of the ten listed constants falls through to else
            // and gets the generic message.
            EmailValidator.genericError                          -> i18n.translate(TranslationKeys.LOGIN_FORM_GENERIC_ERROR)
            EmailValidator.invalidEmail                     -> i18n.translate(TranslationKeys.LOGIN_FORM_INVALID_EMAIL_ERROR)
            EmailValidator.missingEmail                     -> i18n.translate(TranslationKeys.LOGIN_FORM_MISSING_EMAIL_ERROR)
            // This is separate from missingEmail and missingPassword. The combined message appears
            // only when fromErrorCode yields this constant itself, since no branch merges the two
            // single-field cases.
            EmailValidator.missingEmailPassword             -> i18n.translate(TranslationKeys.LOGIN_FORM_MISSING_EMAIL_PASSWORD_ERROR)
            EmailValidator.missingPassword                  -> i18n.translate(TranslationKeys.LOGIN_FORM_MISSING_PASSWORD_ERROR)
            EmailValidator.popupBlocked                     -> i18n.translate(TranslationKeys.LOGIN_FORM_POPUP_BLOCKED_ERROR)
            EmailValidator.userNotFound                     -> i18n.translate(TranslationKeys.LOGIN_FORM_USER_NOT_FOUND_ERROR)
            // This is the last explicit branch. A new error code needs its own branch above else,
            // or it falls through to else and shows the generic message.
            EmailValidator.wrongPassword                    -> i18n.translate(TranslationKeys.LOGIN_FORM_WRONG_PASSWORD_ERROR)
            else                                                   -> i18n.translate(TranslationKeys.LOGIN_FORM_GENERIC_ERROR)
        }
}
