/*
 * Builds the login screen's display models from a LoginFormState and wires their clicks to
 * analytics, the navigator and the messenger. Visibility depends on two inputs from
 * LoginNavigationInfo: whether an account is being deleted, which turns the email sign-in parts
 * off, and the provider id, which picks the social buttons and the password-only continue path.
 * Validation failures go through showMessage and reach the screen through the suggestions banner,
 * which reads errorMessage. onAttach must run before errors clear on typing or expire by timer.
 */
package app.login

import actions.ActionHandler
import actions.BannerAction
import analytics2.AnalyticEventBuilder
import analytics2.AnalyticsTracker
import analytics2.EventValue
import app.account.SilentUserInfoViewModel
import app.account2.AuthProvider
import app.alerts.AuthenticationErrorBanner
import app.alerts.Notice
import app.mapping.toComponentModel
import app.mapping.toInputField
import app.mapping.toLabel
import app.navigation.LoginNavigationInfo
import app.navigation.WeakLoginListener
import app.poster.ImageAsset
import app.product.similar.TermsInfoUseCase
import app.product.similar.TrackAnalyticsEventUseCase
import app.timer.TaskScheduler
import app.translations.TranslationKeys
import cancellation.CancellableScope
import deferred.skipDuplicates
import deferred.subscribeCancellable
import deferred.toDeferred
import loginform.LoginFormState
import app.strings.StringResolver2
import app.time.EmailValidator
import viewmodel.ActionBlock

/**
 * userInfoUseCase goes to the superclass and is also kept for the verify call in onClose.
 */
class LoginViewModel(
    loginNavigationInfo: LoginNavigationInfo,
    private val userInfoUseCase: TermsInfoUseCase,
    loginFormPresenter: LoginFormState,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    private val timerFactory: TaskScheduler,
) : SilentUserInfoViewModel(userInfoUseCase),
    LoginContract {

    // The email form is for signing in; a deletion asks for the password only (see below).
    override val isEmailLoginEnabled = !loginNavigationInfo.isDeletingAccount
    /**
     * Compared with each AuthProvider's providerId, both to decide which social buttons show and
     * whether the password field and continue button show in deletion mode.
     */
    private val loginHint = loginNavigationInfo.providerId
    override val navigator = SwitchableAccountDelegate()
    override val messenger = WeakLoginListener()

    override val title = loginFormPresenter.title.toLabel()
    private val emailFieldEnabled =
        loginFormPresenter.loginSectionTitle.toLabel().also {
            it.setVisible(isEmailLoginEnabled.toDeferred())
        }
    /**
     * In deletion mode the headline and body use the delete-account texts; otherwise they use the
     * onboarding texts.
     */
    override val primaryLabel = if (!isEmailLoginEnabled) {
        loginFormPresenter.deleteAccountTitle.toLabel()
    } else {
        loginFormPresenter.onboardingTitle.toLabel()
    }
    override val secondaryLabel = if (!isEmailLoginEnabled) {
        loginFormPresenter.deleteAccountText.toLabel()
    } else {
        loginFormPresenter.onboardingText.toLabel()
    }
    /**
     * Shown only when isLinkedProvider holds. For example, with the hint equal to APPLE's id and
     * no deletion under way, the Facebook buttons show and the Apple ones do not.
     */
    override val facebookLogin = loginFormPresenter.facebookButton.toComponentModel().also { button ->
        button.clickAction = createFacebookAction().toDeferred()
        button.setVisible(isLinkedProvider(
            AuthProvider.FACEBOOK,
            loginHint,
        ).toDeferred())
    }
    private val facebookSignup = loginFormPresenter.facebookMobileButton.toComponentModel().also { button ->
        button.clickAction = createFacebookAction().toDeferred()
        button.setVisible(isLinkedProvider(
            AuthProvider.FACEBOOK,
            loginHint,
        ).toDeferred())
    }
    /**
     * The Apple buttons use the same rule with the roles swapped, so they show for a Facebook or
     * password hint outside deletion mode.
     */
    private val appleLogin = loginFormPresenter.appleButton.toComponentModel().also { button ->
        button.clickAction = createAppleAction().toDeferred()
        button.setVisible(isLinkedProvider(
            AuthProvider.APPLE,
            loginHint,
        ).toDeferred())
    }
    private val appleSignup = loginFormPresenter.appleMobileButton.toComponentModel().also { button ->
        button.clickAction = createAppleAction().toDeferred()
        button.setVisible(isLinkedProvider(
            AuthProvider.APPLE,
            loginHint,
        ).toDeferred())
    }
    override val termsVisible = loginFormPresenter.separator.toLabel().also {
        it.setVisible(isEmailLoginEnabled.toDeferred())
    }
    private val closeButton = loginFormPresenter.closeButton.toComponentModel()
    /**
     * The click forwards its loading flag straight to messenger.onLoading; the icon is hidden in
     * deletion mode.
     */
    override val infoIcon = ActionBlock().also {
        it.arrowIcon = BannerAction(ImageAsset.INFO_ICON).toDeferred()
        it.clickAction =
            ActionHandler { loading -> messenger.onLoading(loading) }.toDeferred()
        it.setVisible(isEmailLoginEnabled.toDeferred())
    }
    override val emailLoginButton = loginFormPresenter.loginButton.toComponentModel().also { button ->
        button.clickAction =
            ActionHandler {
                // If either field's current text value is null, the click does nothing at all,
                // with no message and no login.
                emailInput.text().value?.let { email ->
                    passwordInput.text().value?.let { password ->
                        when {
                            // Order matters: the combined check must come first, or a form with
                            // both fields blank would only report the missing email.
                            email.isBlank() && password.isBlank() ->
                                showMessage(EmailValidator.missingEmailPassword.name)

                            email.isBlank() -> showMessage(EmailValidator.missingEmail.name)
                            password.isBlank() -> showMessage(EmailValidator.missingPassword.name)
                            else -> {
                                // The old error is cleared before the login starts, so a stale
                                // validation message does not stay up while the new attempt runs.
                                clearError()
                                trackAnalyticsEventUseCase.execute(
                                    AnalyticEventBuilder.loginEvent(
                                        EventValue.EMAIL,
                                    ),
                                )
                                navigator.logIn(email, password)
                            }
                        }
                    }
                }
            }.toDeferred()
        button.setVisible(isEmailLoginEnabled.toDeferred())
    }
    override val emailInput = loginFormPresenter.emailInput.toInputField().also {
        it.setVisible(isEmailLoginEnabled.toDeferred())
    }
    override val passwordInput = loginFormPresenter.passwordInput.toInputField().also {
        // Shown for signing in, and for a deletion when the account's provider is known.
        it.setVisible((
            AuthProvider.isKnownProvider(loginHint) ||
                isEmailLoginEnabled
            ).toDeferred())
    }
    /**
     * Its click clears the error and passes its argument on to messenger.onError. Its title is
     * replaced by the translated short label, so the presenter's own text for this button is not
     * used.
     */
    override val forgotPasswordButton =
        loginFormPresenter.forgotPasswordButton.toComponentModel().also { button ->
            button.clickAction =
                ActionHandler {
                    clearError()
                    messenger.onError(it)
                }.toDeferred()
            button.titleText =
                StringResolver2.instance.translate(
                    TranslationKeys.LOGIN_FORM_LOGIN_SECTION_SHORT_FORGOT_PASSWORD_BUTTON_LABEL,
                ).toDeferred()
            button.setVisible(isEmailLoginEnabled.toDeferred())
        }
    override val signUpLink = loginFormPresenter.subscriptionSectionTitle.toLabel().also {
        it.setVisible(isEmailLoginEnabled.toDeferred())
    }
    /**
     * Its click clears the error and passes its argument on to messenger.onLoaded.
     */
    override val registerButton = loginFormPresenter.subscribeButton.toComponentModel().also { button ->
        button.clickAction =
            ActionHandler {
                clearError()
                messenger.onLoaded(it)
            }.toDeferred()
        button.setVisible(isEmailLoginEnabled.toDeferred())
    }
    /**
     * Watches errorMessage and turns each value into display text through the presenter's
     * errorMessageFor.
     */
    override val suggestions: Notice = AuthenticationErrorBanner(errorMessage) {
        loginFormPresenter.errorMessageFor(it)
    }
    /**
     * The delete-account confirmation needs only a non-blank password, which goes to
     * navigator.changePassword. A null text value ends the click with nothing shown.
     */
    override val continueButton = loginFormPresenter.deleteAccountButton.toComponentModel().also { button ->
        button.clickAction =
            ActionHandler {
                passwordInput.text().value?.let {
                    when {
                        it.isBlank() -> showMessage(EmailValidator.missingPassword.name)
                        else -> navigator.changePassword(it)
                    }
                }
            }.toDeferred()
        // Shown in deletion mode, or whenever the hint names a known provider, even while signing
        // in.
        button.setVisible((AuthProvider.isKnownProvider(loginHint) || !isEmailLoginEnabled).toDeferred())
    }

    init {
        // One menu-click event is recorded each time this view model is built, before any attach.
        trackAnalyticsEventUseCase.execute(AnalyticEventBuilder.menuClickEvent(EventValue.LOGIN))
    }

    /**
     * A password hint outside deletion mode shows both social providers. Otherwise a provider
     * shows only when the hint names the other social provider and no deletion is under way. Any
     * other provider, or a hint matching none of the three ids, gives false.
     */
    private fun isLinkedProvider(provider: AuthProvider, providerId: String?): Boolean {
        when {
            providerId == AuthProvider.PASSWORD.providerId &&
                isEmailLoginEnabled -> return true
        }
        return when (provider) {
            AuthProvider.FACEBOOK ->
                providerId == AuthProvider.APPLE.providerId &&
                    isEmailLoginEnabled

            AuthProvider.APPLE ->
                providerId == AuthProvider.FACEBOOK.providerId &&
                    isEmailLoginEnabled

            else -> false
        }
    }

    /**
     * Clears the error, records an Apple login event, then calls navigator.onComplete; each Apple
     * button gets its own handler instance.
     */
    private fun createAppleAction() = ActionHandler {
        clearError()
        trackAnalyticsEventUseCase.execute(
            AnalyticEventBuilder.loginEvent(
                EventValue.APPLE,
            ),
        )
        navigator.onComplete()
    }

    /**
     * Clears the error, records a Facebook login event, then calls navigator.onStart.
     */
    private fun createFacebookAction() = ActionHandler {
        clearError()
        trackAnalyticsEventUseCase.execute(
            AnalyticEventBuilder.loginEvent(
                EventValue.FACEBOOK,
            ),
        )
        navigator.onStart()
    }
    /**
     * A true verification result sends verification through the navigator. A false one shows the
     * invalid-email message, and a failure shows the error's message, or an empty text when it has
     * none.
     */
    override fun onClose() {
        userInfoUseCase.verify()
            .onSuccess {
                when (it) {
                    true -> navigator.sendVerification()
                    else -> showMessage(EmailValidator.invalidEmail.name)
                }
            }
            .onError { showMessage(it.message.orEmpty()) }
    }

    override fun onAttach(cancellableManager: CancellableScope) {
        // The superclass attach runs first, and every subscription below ends with the given
        // scope.
        super.onAttach(cancellableManager)
        // Any change to either field's text clears the current error, so a message does not
        // outlive the input that caused it.
        emailInput.text().subscribeCancellable(cancellableManager) {
            clearError()
        }
        passwordInput.text().subscribeCancellable(cancellableManager) {
            clearError()
        }
        // Each shown error is cleared after a delay; the timer is cancelled together with the error's scope.
        errorMessage.skipDuplicates().subscribeCancellable(cancellableManager) {
            (scope, _) ->
            val timer =
                timerFactory.schedule(timeout) {
                    clearAll()
                }
            scope.addBlock { timer.cancel() }
        }
    }

    /**
     * Each resume records a trackFavorites analytics call.
     */
    override fun onResumed() = AnalyticsTracker.trackFavorites()
}
