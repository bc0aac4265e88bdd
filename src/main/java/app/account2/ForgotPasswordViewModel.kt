/*
 * Drives the forgot-password form. A blank email shows missingEmail; otherwise it clears both
 * messages and passes the email to the navigator. When the sending side calls onSuccess, the
 * form's success text is posted, and confirmation shows that text. Errors clear on typing or after
 * the inherited timeout. The success message has no timer here, so it stays until a clearAll, such
 * as the next valid submit.
 */
package app.account2

import actions.ActionHandler
import app.account.ReportingUserInfoViewModel
import app.alerts.AuthenticationErrorBanner
import app.alerts.MessageBanner
import app.alerts.Notice
import app.forgotpassword.ForgotPasswordForm
import app.login.SwitchableAccountDelegate
import app.mapping.toComponentModel
import app.mapping.toInputField
import app.mapping.toLabel
import app.product.similar.TermsInfoUseCase
import app.time.EmailValidator
import app.timer.TaskScheduler
import cancellation.CancellableScope
import deferred.map
import deferred.skipDuplicates
import deferred.subscribeCancellable
import deferred.toDeferred

/**
 * Presenter of the forgot-password form: checks the email and asks the sign-in service to send
 * the reset link to it.
 */
class ForgotPasswordViewModel(
    dataSource: TermsInfoUseCase,
    private val flow: ForgotPasswordForm,
    private val scheduler: TaskScheduler,
) : ReportingUserInfoViewModel(dataSource), ForgotPasswordContract {

    override val navigator = SwitchableAccountDelegate()
    override val title = flow.title.toLabel()
    override val hint = flow.emailInput.toInputField()
    override val action = flow.submitButton.toComponentModel().also { button ->
        button.clickAction = ActionHandler {
            // A null field value counts as "", so it goes down the missing-email branch.
            val email = hint.text().value ?: ""
            if (email.isBlank()) {
                showMessage(EmailValidator.missingEmail.name)
            } else {
                // Clearing first hides any earlier confirmation before the new request is made.
                clearAll()
                navigator.updateEmail(email)
            }
        }.toDeferred()
    }

    override val notice = AuthenticationErrorBanner(errorMessage) { flow.getErrorMessage(it) }

    /**
     * The confirmation shows the success message itself and is visible only while that message is
     * non-blank.
     */
    override val confirmation = MessageBanner(style = Notice.Severity.SUCCESS).apply {
        getContent().setText(successMessage)
        setVisible(successMessage.map { it.isNotBlank() })
    }

    /**
     * A form with no success text posts "", so the confirmation stays hidden even though the link
     * was sent.
     */
    override fun onSuccess() {
        postSuccess(flow.successLabel.text.orEmpty())
    }

    override fun onAttach(cancellableManager: CancellableScope) {
        super.onAttach(cancellableManager)
        // Typing clears only the error. A confirmation already shown stays.
        hint.text().subscribeCancellable(cancellableManager) { clearError() }
        // Only errors get a timer here. The same error posted twice does not restart it.
        errorMessage.skipDuplicates().subscribeCancellable(cancellableManager) { (scope, _) ->
            val timer = scheduler.timer(timeout) { clearAll() }
            scope.addBlock { timer.cancel() }
        }
    }
}
