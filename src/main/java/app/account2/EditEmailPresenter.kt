/*
 * Backs an edit-email form whose labels, inputs and buttons are built from the EditEmailForm. The
 * save button's action checks the typed email and password before handing them to emailUpdater
 * with the current user info. Validation codes go into errorMessage, which feeds the error banner.
 * Once attached, typing in either field clears the error, and each new distinct error value
 * schedules clearAll after timeout, tied to the attach scope.
 */
package app.account2

import app.account.ReportingUserInfoViewModel
import app.alerts.AuthenticationErrorBanner
import app.emailform.EditEmailForm
import app.login.SwitchableAccountDelegate
import app.mapping.toComponentModel
import app.mapping.toInputField
import app.mapping.toLabel
import app.timer.TaskScheduler
import analytics2.AnalyticEventBuilder
import analytics2.TrackingEvent
import cancellation.CancellableScope
import viewmodel.ActionBlock
import deferred.emptyDeferred
import deferred.filter
import deferred.map
import deferred.skipDuplicates
import deferred.subscribeCancellable
import actions.ActionHandler
import app.product.similar.TermsInfoUseCase
import app.product.similar.TrackAnalyticsEventUseCase

/**
 * Presenter of the edit email form. It submits the new email together with the user's password.
 *
 */
class EditEmailPresenter(
    dataSource: TermsInfoUseCase,
    flow: EditEmailForm,
    localeMapper: TrackAnalyticsEventUseCase,
    scheduler: TaskScheduler)
    : ReportingUserInfoViewModel(dataSource),EditEmailContract {
    /**
     * Constructor parameters are kept under these names, and the rest of the class uses only these
     * fields.
     */
    private val userInfoUseCase = dataSource
    private val editEmailFormPresenter = flow
    private val trackAnalyticsEventUseCase = localeMapper
    private val timerFactory = scheduler


    override val emailUpdater = SwitchableAccountDelegate()
    override val title = editEmailFormPresenter.title.toLabel()
    private val emailInput = editEmailFormPresenter.closeButton.toComponentModel()
    override val passwordInput = editEmailFormPresenter.saveButton.toComponentModel()

    init {
        // A click action is produced only for user info emissions with non-null data, so the
        // data!! below holds for the emission that built this handler.
        passwordInput.clickAction = userInfoUseCase.userInfo().filter { userInfo -> userInfo.data != null }.map{ userInfo ->
            ActionHandler{
                // The field values are read when the handler runs. A null text counts as empty, so
                // it fails the blank check.
                val email = emailField.text().value ?: ""
                val password = passwordField.text().value ?: ""
                // Email is checked first, so with both fields blank only MISSING_EMAIL is set.
                if (email.isBlank())
                    errorMessage.setValue("MISSING_EMAIL")
                else if (password.isBlank())
                    errorMessage.setValue("MISSING_PASSWORD")
                else{
                    //Reset login errors
                    clearError()
                    emailUpdater.saveUser(userInfo = userInfo.data!!, email = email, password = password)
                    // One PROFILE_EDITION event is tracked for each submit that passes both
                    // checks.
                    val event = AnalyticEventBuilder(TrackingEvent.PROFILE_EDITION).build()
                    trackAnalyticsEventUseCase.track(event)
                }

            } }
    }

    /**
     * Cancel button model: its click asks emailUpdater to cancel.
     */
    override val emailFormState :ActionBlock = editEmailFormPresenter.cancelButton.toComponentModel().also {
        it.clickAction = emptyDeferred(ActionHandler {
            emailUpdater.cancel()
        })

    }

    override val subtitle = editEmailFormPresenter.sectionTitle.toLabel()
    override val emailField = editEmailFormPresenter.emailInput.toInputField()
    override val passwordField = editEmailFormPresenter.passwordInput.toInputField()
    /**
     * Banner driven by errorMessage, with the form mapping each error code to display text.
     */
    override val submitButton = AuthenticationErrorBanner(errorMessage) { editEmailFormPresenter.getErrorMessage(it) }

    override fun onAttach(cancellableManager: CancellableScope) {
        super.onAttach(cancellableManager)
        //Reset login errors when user starts editing email
        subscribeCancellable(emailField.text(), cancellableManager) { clearError() }
        //Reset login errors when user starts editing password
        subscribeCancellable(passwordField.text(), cancellableManager){ clearError() }
        //Watch for a possible timeout on edit user submit process
        subscribeCancellable(errorMessage.skipDuplicates(), cancellableManager){ (cancellable, _) ->
            val timerScope = timerFactory.schedule(timeout){
                clearAll()
            }
            // The timer's cancellation is registered on this subscription's cancellable.
            cancellable.addBlock { timerScope.cancel() }
        }
    }

}
