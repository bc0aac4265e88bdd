/*
 * Builds the change-password form from the EditPasswordForm texts and checks both passwords
 * locally before handing them to the navigator. Errors come from the inherited errorMessage and
 * show in bindingNotice. Editing either field clears them, and each new distinct error starts a
 * timer that clears everything after the inherited timeout. onAttach must run before the field and
 * timer subscriptions exist.
 */
package app.account2

import actions.ActionHandler
import analytics2.AnalyticEventBuilder
import analytics2.TrackingEvent
import app.account.ReportingUserInfoViewModel
import app.alerts.AuthenticationErrorBanner
import app.login.SwitchableAccountDelegate
import app.mapping.toComponentModel
import app.mapping.toInputField
import app.mapping.toLabel
import app.product.similar.TermsInfoUseCase
import app.product.similar.TrackAnalyticsEventUseCase
import app.time.EmailValidator
import app.timer.TaskScheduler
import cancellation.CancellableScope
import deferred.skipDuplicates
import deferred.subscribeCancellable
import deferred.toDeferred
import ui.editpassword.EditPasswordForm

/**
 * Presenter of the change-password form: checks that both passwords are given and asks the
 * sign-in service to change the password, which first signs the user in again with the current one.
 */
class EditPasswordViewModel(
    dataSource: TermsInfoUseCase,
    flow: EditPasswordForm,
    localeMapper: TrackAnalyticsEventUseCase,
    private val scheduler: TaskScheduler,
) : ReportingUserInfoViewModel(dataSource), EditPasswordContract {

    /**
     * The sign-in delegate that both the save and cancel buttons drive.
     */
    override val navigator = SwitchableAccountDelegate()
    override val title = flow.titleLabel.toLabel()
    override val notMemberText = flow.currentPasswordField.toLabel()
    override val error = flow.newPasswordField.toLabel()
    override val email = flow.currentPasswordPlaceholder.toInputField()
    override val password = flow.newPasswordPlaceholder.toInputField()
    override val button = flow.saveButton.toComponentModel().also { button ->
        button.clickAction = ActionHandler {
            // A null field value is read as "", so isBlank catches both an unset field and a field
            // of spaces.
            val currentPassword = email.text().value ?: ""
            val newPassword = password.text().value ?: ""
            // The current password is checked first, so one error shows at a time.
            when {
                // With current "" and new "abc", only missingCurrentPassword is shown. The
                // new-password check runs only once the current password is present.
                currentPassword.isBlank() -> showMessage(EmailValidator.missingCurrentPassword.name)
                newPassword.isBlank() -> showMessage(EmailValidator.missingNewPassword.name)
                else -> {
                    clearError()
                    // The edition event is tracked when the request is made, before the service
                    // answers.
                    localeMapper.track(AnalyticEventBuilder(TrackingEvent.PROFILE_EDITION).build())
                    navigator.updatePassword(currentPassword, newPassword)
                }
            }
        }.toDeferred()
    }
    override val buttonText = flow.cancelButton.toComponentModel().also { button ->
        button.clickAction = ActionHandler { navigator.cancel() }.toDeferred()
    }
    /**
     * Turns each error key held in errorMessage into the text the form defines for it.
     */
    override val bindingNotice = AuthenticationErrorBanner(errorMessage) { flow.errorMessageFor(it) }

    override fun onAttach(cancellableManager: CancellableScope) {
        super.onAttach(cancellableManager)
        // Editing either password dismisses the error, which also goes away after a while.
        email.text().subscribeCancellable(cancellableManager) { clearError() }
        password.text().subscribeCancellable(cancellableManager) { clearError() }
        // skipDuplicates keeps the same error posted twice from restarting the timer. The timer is
        // cancelled with the scope handed along with that error value.
        errorMessage.skipDuplicates().subscribeCancellable(cancellableManager) { (scope, _) ->
            val timer = scheduler.timer(timeout) { clearAll() }
            scope.addBlock { timer.cancel() }
        }
    }
}
