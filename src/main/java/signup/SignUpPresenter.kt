/*
 * Builds the sign-up screen model from a SubscriptionForm by mapping its fields to labels,
 * buttons, inputs, checkboxes and a switch, then wires click actions for e-mail, Facebook and
 * Apple sign-up. Each action clears the error, logs an analytics event through the injected use
 * case and then calls into the cancellables delegate. Validation failures store an error code in
 * the inherited errorMessage, which submitAction turns into text through the form. onAttach sets
 * up clearing on edits and a timer for each new error value.
 */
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

class SignUpPresenter(programsDataSource: TermsInfoUseCase,
                      flow: SubscriptionForm,
                      localeMapper: TrackAnalyticsEventUseCase,
                      scheduler: TaskScheduler)
    : SilentUserInfoViewModel(programsDataSource), SignUpView {
    private val subscriptionPresenter = flow
    private val trackAnalyticsEventUseCase = localeMapper
    private val timerFactory = scheduler

    override val cancellables = SwitchableAccountDelegate()
    override val title = subscriptionPresenter.titleField.toLabel()
    private val subscriptionSectionTitle = subscriptionPresenter.subscriptionSectionTitle.toLabel()
    private val loginSectionTitle = subscriptionPresenter.loginSectionTitle.toLabel()
    private val closeButton = subscriptionPresenter.closeButton.toComponentModel()
    /**
     * The mobile and non-mobile variants of each provider button use the same action builder, so
     * both do the same tracking and delegate call, each with its own ActionHandler instance.
     */
    override val facebookButton = subscriptionPresenter.facebookButton.toComponentModel().also {
        it.clickAction = emptyDeferred(facebookSignInAction())
    }
    private val facebookMobileButton = subscriptionPresenter.facebookMobileButton.toComponentModel().also {
        it.clickAction = emptyDeferred(facebookSignInAction())
    }
    private val appleButton = subscriptionPresenter.appleButton.toComponentModel().also {
        it.clickAction = emptyDeferred(appleSignInAction())
    }
    private val appleMobileButton = subscriptionPresenter.appleMobileButton.toComponentModel().also {
        it.clickAction = emptyDeferred(appleSignInAction())
    }
    private val loginButton = subscriptionPresenter.loginButton.toComponentModel()

    override val firstNameField = subscriptionPresenter.firstNameField.toInputField()
    override val lastNameField = subscriptionPresenter.lastNameField.toInputField()
    override val emailField = subscriptionPresenter.emailField.toInputField()
    override val passwordField = subscriptionPresenter.passwordField.toInputField()

    /**
     * In the subscribe action these three checkboxes only supply the opt-in flags passed to
     * register, while newsletterChecked, built from termsAcceptField, alone gates sign-up through
     * MISSING_TERMS.
     */
    override val marketingChecked = subscriptionPresenter.mainNewsletterField.toCheckbox()
    override val emailChecked = subscriptionPresenter.secondNewsletterField.toCheckbox()
    override val termsChecked = subscriptionPresenter.thirdNewsletterField.toCheckbox()
    override val newsletterChecked = subscriptionPresenter.termsAcceptField.toSwitch()

    override val separatorLabel = subscriptionPresenter.separatorField.toLabel()

    private val posterInfo = PosterInfo().also { it.setVisible(emptyDeferred(true)) }

    override val subscribeButton = subscriptionPresenter.subscribeButton.toComponentModel().also { posterInfo ->
        posterInfo.clickAction = emptyDeferred(ActionHandler {
            // Null text counts as empty and unset checkboxes as unchecked, so an untouched field
            // fails the blank check below just as one holding only spaces does.
            val firstName = firstNameField.text().value ?: ""
            val lastName = lastNameField.text().value ?: ""
            val email = emailField.text().value ?: ""
            val password = passwordField.text().value ?: ""
            val marketingOptIn = marketingChecked.isChecked().value ?: false
            val emailOptIn = emailChecked.isChecked().value ?: false
            val partnerOptIn = termsChecked.isChecked().value ?: false
            val terms = newsletterChecked.isChecked().value ?: false

            // Checks run in order and only the first failure is stored; first name "Ann", last
            // name "  " and an empty email give MISSING_LAST_NAME, and MISSING_TERMS can appear
            // only once all four text fields are non-blank.
            when {
                firstName.isBlank() -> errorMessage.value = "MISSING_FIRST_NAME"
                lastName.isBlank() -> errorMessage.value = "MISSING_LAST_NAME"
                email.isBlank() -> errorMessage.value = "MISSING_EMAIL"
                password.isBlank() -> errorMessage.value = "MISSING_PASSWORD"
                !terms -> errorMessage.value = "MISSING_TERMS"
                else -> {
                    // Clearing before register means a valid submit never leaves an earlier error
                    // code showing.
                    clearError()
                    trackAnalyticsEventUseCase.execute(AnalyticEventBuilder.subscriptionEvent(EventValue.EMAIL))
                    // Arguments go as email, password, first name, last name, then the three
                    // opt-ins; the terms flag is not passed.
                    cancellables.register(email, password, firstName, lastName, marketingOptIn, emailOptIn,
                            partnerOptIn)
                }
            }
        })
    }

    /**
     * The banner observes errorMessage and maps each stored code to display text through the
     * form's getErrorMessage.
     */
    override val submitAction: Notice = app.alerts.AuthenticationErrorBanner(errorMessage) { code ->
        subscriptionPresenter.getErrorMessage(code)
    }

    /**
     * The Facebook and Apple paths skip form validation entirely and differ only in the event
     * value and in calling onStart versus onComplete.
     */
    private fun facebookSignInAction() = ActionHandler {
        clearError()
        trackAnalyticsEventUseCase.execute(AnalyticEventBuilder.subscriptionEvent(EventValue.FACEBOOK))
        cancellables.onStart()
    }

    private fun appleSignInAction() = ActionHandler {
        clearError()
        trackAnalyticsEventUseCase.execute(AnalyticEventBuilder.subscriptionEvent(EventValue.APPLE))
        cancellables.onComplete()
    }

    override fun onAttach(cancellableManager: CancellableScope) {
        super.onAttach(cancellableManager)

        // Any edit to one of the four text fields clears the current error; the checkboxes and
        // switch have no such hook, and all these subscriptions end with cancellableManager.
        firstNameField.text().subscribeCancellable(cancellableManager) {
            clearError()
        }
        lastNameField.text().subscribeCancellable(cancellableManager) {
            clearError()
        }
        emailField.text().subscribeCancellable(cancellableManager) {
            clearError()
        }
        passwordField.text().subscribeCancellable(cancellableManager) {
            clearError()
        }

        // Each new notice state starts a timeout that is cancelled together with the notice's scope
        errorMessage.skipDuplicates().subscribeCancellable(cancellableManager) { (scope) ->
            val cancellable = timerFactory.timer(timeout) { clearAll() }
            // Without this block the timer could still call clearAll after the scope it was
            // started in has been cancelled.
            scope.addBlock { cancellable.cancel() }
        }
    }

    /**
     * Resuming only reports to the static AnalyticsTracker; no superclass onResumed is called
     * here.
     */
    override fun onResumed() {
        AnalyticsTracker.trackSchedule()
    }
}
