/*
 * Drives the edit-profile form. Text fields come from one shared profile load. The three
 * newsletter boxes come from the backend subscription flows set up in onAttach. Save writes the
 * boxes both to the backend and to the navigator's preferences, then posts a success message.
 * Sign-out, the email and password forms, and account deletion go through navigator and
 * navigation. Deletion first shows a confirmation dialog; the actual delete runs in onClose, which
 * ends by signing out. Messages from the inherited success and error flows are cleared after the
 * inherited timeout.
 */
package app.account2

import actions.ActionHandler
import analytics2.AnalyticEventBuilder
import analytics2.AnalyticsTracker
import analytics2.TrackingEvent
import app.account.ReportingUserInfoViewModel
import app.alerts.AuthenticationErrorBanner
import app.login.AccountOrigin
import app.login.SwitchableAccountDelegate
import app.mapping.toCheckbox
import app.mapping.toComponentModel
import app.mapping.applyInput
import app.mapping.toLabel
import app.mapping.toTextField
import app.navigation.WeakResultObserver
import app.product.similar.ChannelSubscriptions
import app.product.similar.ProfilePageUseCase
import app.product.similar.TermsInfoUseCase
import app.product.similar.TrackAnalyticsEventUseCase
import app.profile2.EditProfileForm
import app.strings.StringResolver2
import app.time.EmailValidator
import app.timer.TaskScheduler
import app.translations.TranslationKeys
import cancellation.CancellableScope
import deferred.map
import deferred.share
import deferred.skipDuplicates
import deferred.subscribeCancellable
import deferred.toDeferred
import ui.contextmenu.ConfirmationDialog
import ui.contextmenu.DialogButton
import ui.contextmenu.DialogStyle

/**
 * Presenter of the edit-profile form: the account's email, the three newsletters (read from and
 * saved to the backend, and kept in the sign-in preferences), sign-out and account deletion.
 */
class EditProfilePresenter(
    private val userInfoUseCase: TermsInfoUseCase,
    profilePageUseCase: ProfilePageUseCase,
    private val channelSubscriptions: ChannelSubscriptions,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    editProfileForm: EditProfileForm,
    private val timerFactory: TaskScheduler,
) : ReportingUserInfoViewModel(userInfoUseCase), EditProfileContract {

    /**
     * The delegate for sign-out, preferences, the delete dialog and the final sign-out after
     * deletion.
     */
    override val navigator = SwitchableAccountDelegate()
    override val navigation = WeakResultObserver()
    override val title = editProfileForm.titleSection.toLabel()
    /**
     * The success label is visible only while successMessage is non-blank. An empty success text
     * therefore keeps it hidden.
     */
    override val message = editProfileForm.successLabel.toLabel().also {
        it.setVisible(successMessage.map { message -> message.isNotBlank() })
    }
    /**
     * Maps each error key in errorMessage to the form's error text.
     */
    override val notice = AuthenticationErrorBanner(errorMessage) { editProfileForm.errorMessage(it) }
    // The fields show the user's stored email, first name and last name under their labels, from
    // one profile query.
    private val profile = profilePageUseCase.loadProfile().share()
    /**
     * A state without data gives "", so the field stays empty until the profile arrives.
     */
    override val emailInput = profile
        .map { it.data?.email.orEmpty() }
        .toTextField().apply { applyInput(editProfileForm.emailInput) }
    override val passwordState = profile
        .map { it.data?.name.orEmpty() }
        .toTextField().apply { applyInput(editProfileForm.firstNameInput) }
    override val phoneState = profile
        .map { it.data?.lastName.orEmpty() }
        .toTextField().apply { applyInput(editProfileForm.lastNameInput) }
    /**
     * This form has no code field. The contract allows null here.
     */
    override val codeInput = null
    override val newsCheck = editProfileForm.tv5NewsletterInput.toCheckbox()
    override val termsCheck = editProfileForm.unisNewsletterInput.toCheckbox()
    override val rememberCheck = editProfileForm.raltatorNewsletterInput.toCheckbox()

    /**
     * Reads the boxes as they are at click time, treating an unset box as false. With TV5 checked
     * and the others never set, this sends (true, false, false).
     */
    override val submitAction = editProfileForm.saveButton.toComponentModel().also { button ->
        button.clickAction = ActionHandler {
            val tv5 = newsCheck.isChecked().value ?: false
            val unis = termsCheck.isChecked().value ?: false
            val raltator = rememberCheck.isChecked().value ?: false
            // Clears any earlier success or error before the new success is posted.
            clearAll()
            trackAnalyticsEventUseCase.track(AnalyticEventBuilder(TrackingEvent.PROFILE_EDITION).build())
            // The same three values go to the backend subscriptions and to the navigator's
            // preferences.
            channelSubscriptions.updateSubscriptions(tv5, unis, raltator)
            navigator.setPreferences(tv5, unis, raltator)
            // A form without a success text posts "". The success label stays hidden because it is
            // blank.
            postSuccess(editProfileForm.successLabel.text.orEmpty())
        }.toDeferred()
    }

    /**
     * This button signs out. It tracks PROFILE_LOG_OUT and then calls sendVerification on the
     * navigator.
     */
    override val resendAction = editProfileForm.logoutButton.toComponentModel().also { button ->
        button.clickAction = ActionHandler {
            trackAnalyticsEventUseCase.track(AnalyticEventBuilder(TrackingEvent.PROFILE_LOG_OUT).build())
            navigator.sendVerification()
        }.toDeferred()
    }

    /**
     * The clicked view is passed through to the listener that opens the change-email form.
     */
    override val nextAction = editProfileForm.modifyEmailButton.toComponentModel().also { button ->
        button.clickAction = ActionHandler { navigation.onFailure(it) }.toDeferred()
    }

    /**
     * The clicked view is passed through to the listener that opens the change-password form.
     */
    override val primaryAction = editProfileForm.modifyPasswordButton.toComponentModel().also { button ->
        button.clickAction = ActionHandler { navigation.onSuccess(it) }.toDeferred()
    }

    /**
     * The click only asks for confirmation. Nothing is deleted here.
     */
    override val cancelAction = editProfileForm.deleteAccountButton.toComponentModel().also { button ->
        button.clickAction = ActionHandler {
            val dialog = ConfirmationDialog(
                dialogTag = "DELETE_ACCOUNT",
                style = DialogStyle.DESTRUCTIVE,
                title = StringResolver2.translate(TranslationKeys.EDIT_PROFILE_FORM_DELETE_ACCOUNT_CONFIRMATION_TITLE),
                message = StringResolver2.translate(TranslationKeys.EDIT_PROFILE_FORM_DELETE_ACCOUNT_CONFIRMATION_MESSAGE),
                positiveButton = DialogButton(
                    StringResolver2.translate(TranslationKeys.EDIT_PROFILE_FORM_DELETE_ACCOUNT_CONFIRMATION_CONFIRM_BUTTON)
                ),
                negativeButton = DialogButton(
                    StringResolver2.translate(TranslationKeys.EDIT_PROFILE_FORM_DELETE_ACCOUNT_CONFIRMATION_CANCEL_BUTTON)
                ),
            )
            // AccountOrigin.PROFILE tells the navigator which screen the dialog was shown from.
            navigator.showDialogFrom(dialog, AccountOrigin.PROFILE)
        }.toDeferred()
    }

    /**
     * The user has signed in again: deletes the account on the backend, then signs out.
     */
    override fun onClose() {
        // A true result signs out. A false result shows the generic error key. A failure shows its
        // own message, or "" when it has none.
        userInfoUseCase.execute()
            .onSuccess {
                if (it) navigator.sendVerification() else showMessage(EmailValidator.genericError.name)
            }
            .onError { showMessage(it.message.orEmpty()) }
    }

    /**
     * Each resume of the screen records the profile page view.
     */
    override fun onResumed() = AnalyticsTracker.trackProfile()

    override fun onAttach(cancellableManager: CancellableScope) {
        super.onAttach(cancellableManager)
        // The boxes start as the backend has the user's subscriptions.
        channelSubscriptions.observeCanSubscribe(ChannelSubscriptions.Channel.TV5)
            .subscribeCancellable(cancellableManager) { newsCheck.isChecked().setValue(it) }
        channelSubscriptions.observeCanSubscribe(ChannelSubscriptions.Channel.UNIS)
            .subscribeCancellable(cancellableManager) { termsCheck.isChecked().setValue(it) }
        channelSubscriptions.observeCanSubscribe(ChannelSubscriptions.Channel.RALTATOR)
            .subscribeCancellable(cancellableManager) { rememberCheck.isChecked().setValue(it) }
        // A shown message goes away after a while.
        successMessage.skipDuplicates().subscribeCancellable(cancellableManager) { (scope, _) ->
            val timer = timerFactory.timer(timeout) { clearAll() }
            scope.addBlock { timer.cancel() }
        }
        // Errors get their own timer, separate from the success one, so both kinds of message
        // clear after the same timeout.
        errorMessage.skipDuplicates().subscribeCancellable(cancellableManager) { (scope, _) ->
            val timer = timerFactory.timer(timeout) { clearAll() }
            scope.addBlock { timer.cancel() }
        }
    }
}
