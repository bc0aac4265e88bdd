package signup

import analytics2.AnalyticEventBuilder
import analytics2.AnalyticsTracker
import analytics2.EventValue
import app.account.SilentUserInfoViewModel
import app.alerts.Notice
import app.login.SwitchableAccountDelegate
import app.mapping.toCheckbox
import app.mapping.toComponentModel
import app.mapping.toInputField
import app.mapping.toLabel
import app.mapping.toSwitch
import app.product.similar.TermsInfoUseCase
import app.product.similar.TrackAnalyticsEventUseCase
import app.subscription2.SubscriptionForm
import app.timer.TaskScheduler
import actions.ActionHandler
import components.PosterInfo
import cancellation.CancellableScope
import deferred.emptyDeferred
import deferred.skipDuplicates
import deferred.subscribeCancellable

/**
 * Binds the subscription form's fields and buttons to view models, checks the sign-up input and
 * starts email, Facebook or Apple sign-up.
 */
class SignUpPresenter(userInfoUseCase: TermsInfoUseCase,
                      private val subscriptionPresenter: SubscriptionForm,
                      private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
                      private val timerFactory: TaskScheduler)
    : SilentUserInfoViewModel(userInfoUseCase), SignUpView {

    override val cancellables = SwitchableAccountDelegate()
    override val title = toLabel(subscriptionPresenter.titleField)
    private val subscriptionSectionTitle = toLabel(subscriptionPresenter.subscriptionSectionTitle)
    private val loginSectionTitle = toLabel(subscriptionPresenter.loginSectionTitle)
    private val closeButton = toComponentModel(subscriptionPresenter.closeButton)
    /**
     * The desktop and mobile variants of each social button share one action, so both track and
     * start the same flow.
     */
    override val facebookButton = toComponentModel(subscriptionPresenter.facebookButton).also {
        it.setDeferred(deferred.emptyDeferred(facebookSignInAction()))
    }
    private val facebookMobileButton = toComponentModel(subscriptionPresenter.facebookMobileButton).also {
        it.setDeferred(emptyDeferred(facebookSignInAction()))
    }
    private val appleButton = toComponentModel(subscriptionPresenter.appleButton).also {
        it.setDeferred(emptyDeferred(appleSignInAction()))
    }
    private val appleMobileButton = toComponentModel(subscriptionPresenter.appleMobileButton).also {
        it.setDeferred(emptyDeferred(appleSignInAction()))
    }
    private val loginButton = toComponentModel(subscriptionPresenter.loginButton)

    override val firstNameField = toInputField(subscriptionPresenter.firstNameField)
    override val lastNameField = toInputField(subscriptionPresenter.lastNameField)
    override val emailField = toInputField(subscriptionPresenter.emailField)
    override val passwordField = toInputField(subscriptionPresenter.passwordField)

    override val marketingChecked = toCheckbox(subscriptionPresenter.marketingOptInField)
    override val emailChecked = toCheckbox(subscriptionPresenter.emailOptInField)
    override val termsChecked = toCheckbox(subscriptionPresenter.partnerOptInField)
    override val newsletterChecked = toSwitch(subscriptionPresenter.termsAcceptField)

    override val separatorLabel = toLabel(subscriptionPresenter.separatorField)

    private val posterInfo = PosterInfo().also { it.setDeferred(emptyDeferred(true)) }

    override val subscribeButton = toComponentModel(subscriptionPresenter.subscribeButton).also { posterInfo ->
        posterInfo.setDeferred(emptyDeferred(ActionHandler {
            // An unset field reads as null and falls back to "" or false, so the checks below
            // treat it as missing.
            val firstName = firstNameField.observable().value as String? ?: ""
            val lastName = lastNameField.observable().value as String? ?: ""
            val email = emailField.observable().value as String? ?: ""
            val password = passwordField.observable().value as String? ?: ""
            val marketingOptIn = marketingChecked.isChecked.value as Boolean? ?: false
            val emailOptIn = emailChecked.isChecked.value as Boolean? ?: false
            val partnerOptIn = termsChecked.isChecked.value as Boolean? ?: false
            val terms = newsletterChecked.isChecked.value as Boolean? ?: false

            // Checks run in this order and only the first failure sets an error code;
            // whitespace-only text counts as missing, and terms must be true.
            when {
                firstName.isBlank() -> errorMessage.value = "MISSING_FIRST_NAME"
                lastName.isBlank() -> errorMessage.value = "MISSING_LAST_NAME"
                email.isBlank() -> errorMessage.value = "MISSING_EMAIL"
                password.isBlank() -> errorMessage.value = "MISSING_PASSWORD"
                !terms -> errorMessage.value = "MISSING_TERMS"
                else -> {
                    // Clears any earlier error before submitting, so a stale message is not shown.
                    clearError()
                    // Only input that passes every check is tracked and passed to register.
                    trackAnalyticsEventUseCase.execute(AnalyticEventBuilder.signUp(EventValue.EMAIL))
                    cancellables.register(email, password, firstName, lastName, marketingOptIn, emailOptIn,
                            partnerOptIn)
                }
            }
        }))
    }

    /**
     * Turns the current error code into display text through the form's own messages.
     */
    override val submitAction: Notice = app.alerts.AuthenticationErrorBanner(errorMessage) { code ->
        subscriptionPresenter.getErrorMessage(code)
    }

    private fun facebookSignInAction() = ActionHandler {
        clearError()
        trackAnalyticsEventUseCase.execute(AnalyticEventBuilder.of(EventValue.FACEBOOK))
        cancellables.onStart()
    }

    private fun appleSignInAction() = ActionHandler {
        clearError()
        trackAnalyticsEventUseCase.execute(AnalyticEventBuilder.of(EventValue.APPLE))
        cancellables.onComplete()
    }

    override fun onAttach(cancellableManager: CancellableScope) {
        // Runs the parent's attach first, then adds this screen's subscriptions to the same scope.
        super.onAttach(cancellableManager)

        // Any edit to a text field clears the shown error; these subscriptions end when
        // cancellableManager's scope does.
        firstNameField.observable().subscribeCancellable(cancellableManager) {
            clearError()
        }
        lastNameField.observable().subscribeCancellable(cancellableManager) {
            clearError()
        }
        emailField.observable().subscribeCancellable(cancellableManager) {
            clearError()
        }
        passwordField.observable().subscribeCancellable(cancellableManager) {
            clearError()
        }

        // Each new notice state starts a timeout that is cancelled together with the notice's scope
        submitAction.stateChanges().skipDuplicates().subscribeCancellable(cancellableManager) { (scope) ->
            val cancellable = timerFactory.timer(timeout) { onTimeout() }
            // Cancels the pending timer when this state's scope ends, so onTimeout never fires for
            // a replaced state.
            scope.addBlock { cancellable.cancel() }
        }
    }

    override fun trackScreenView() {
        AnalyticsTracker.trackSchedule()
    }
}
