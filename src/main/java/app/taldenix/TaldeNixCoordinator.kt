/*
 * Chains the app rating dialogs. An appreciation dialog comes first: its positive button leads to
 * the rate dialog and its negative button to the send comments dialog, each shown through the
 * navigation listener after the first is dismissed. Both follow-up dialogs end every button press
 * by dismissing themselves and calling the use case's dismiss, while the appreciation dialog never
 * calls it. The use case and dialog data given to the coordinator are passed into each follow-up
 * dialog.
 */
package app.taldenix

import actions.ActionHandler
import app.account3.TaldeNixUseCase
import app.navigation.EmailNavigationInfo
import app.navigation.WeakNavigationListener
import app.rating.dialogs.AppRatingDialogs
import binding.ActionModel
import com.tv5.mobile.AppConfig
import deferred.emptyDeferred
import app.ui.model.ConfirmationDialogViewModel as DialogModel
import dialogs.DialogBase

class TaldeNixCoordinator(
    private val fetchTaldeNixDisplayAuthorizationUseCase: TaldeNixUseCase,
    private val taldeNixPresenterFactory: AppRatingDialogs,
    private val productNavigationDelegate: WeakNavigationListener
){

    /**
     * Returns a new anonymous dialog on each call. Its buttons are configured once at construction
     * and returned by the overridden factories, so positiveAction and negativeAction always yield
     * those same configured instances.
     */
    fun createAppreciationDialog(): DialogModel = object : DialogBase(taldeNixPresenterFactory.appreciationDialog) {

        override val dialogName: String = "APPRECIATION_DIALOG"

        // Calls the base factory through super because the override returns this very field, which
        // is still unset while it is being initialized.
        private val positiveButton = super.createPositiveButton().apply {
            clickAction = emptyDeferred(ActionHandler { _ ->
                presenter.dismiss()
                // A fresh rate dialog is created on each press rather than reused.
                productNavigationDelegate.onErrorShown(createTaldeNixDialog())
            })
        }

        private val negativeButton = super.createNegativeButton().apply {
            clickAction = emptyDeferred(ActionHandler { _ ->
                presenter.dismiss()
                productNavigationDelegate.onErrorShown(createSendCommentsDialog())
            })
        }

        override fun createPositiveButton() = positiveButton

        override fun createNegativeButton() = negativeButton

        override val positiveAction: ActionModel
            get() = createPositiveButton()
        override val negativeAction: ActionModel
            get() = createNegativeButton()
    }

    private fun createTaldeNixDialog() = TaldeNixDialog(fetchTaldeNixDisplayAuthorizationUseCase, taldeNixPresenterFactory)

    private fun createSendCommentsDialog() = SendCommentsDialog(fetchTaldeNixDisplayAuthorizationUseCase, taldeNixPresenterFactory)

    /**
     * Nested rather than inner, so it holds no coordinator reference; everything it needs arrives
     * through its constructor.
     */
    class TaldeNixDialog(fetchTaldeNixDisplayAuthorizationUseCase: TaldeNixUseCase, taldeNixPresenterFactory: AppRatingDialogs): DialogBase(taldeNixPresenterFactory.rateDialog) {
        override val dialogName: String = "RATE_MY_APP"

        // Forwards the handler argument to onRateApp (the store page) before dismissing.
        private val positiveButton = super.createPositiveButton().apply {
            clickAction = emptyDeferred(ActionHandler { neutral ->
                delegate.onRateApp(neutral)
                presenter.dismiss()
                fetchTaldeNixDisplayAuthorizationUseCase.dismiss()
            })
        }

        private val negativeButton = super.createNegativeButton().apply {
            clickAction = emptyDeferred(ActionHandler { _ ->
                presenter.dismiss()
                fetchTaldeNixDisplayAuthorizationUseCase.dismiss()
            })
        }

        override fun createPositiveButton() = positiveButton

        override fun createNegativeButton() = negativeButton

        override val positiveAction: ActionModel
            get() = createPositiveButton()
        override val negativeAction: ActionModel
            get() = createNegativeButton()
    }

    class SendCommentsDialog(fetchTaldeNixDisplayAuthorizationUseCase: TaldeNixUseCase, taldeNixPresenterFactory: AppRatingDialogs): DialogBase(taldeNixPresenterFactory.sendCommentsDialog) {
        override val dialogName: String = "SEND_COMMENTS_DIALOG"

        private val positiveButton = super.createPositiveButton().apply {
            clickAction = emptyDeferred(ActionHandler { neutral ->
                delegate.onAction(EmailNavigationInfo(AppConfig.environment.tv5InfoEmail, taldeNixPresenterFactory.sendCommentsDialog.emailSubject), neutral)
                presenter.dismiss()
                // As in TaldeNixDialog, both buttons end with the use case's dismiss.
                fetchTaldeNixDisplayAuthorizationUseCase.dismiss()
            })
        }

        private val negativeButton = super.createNegativeButton().apply {
            clickAction = emptyDeferred(ActionHandler { _ ->
                presenter.dismiss()
                fetchTaldeNixDisplayAuthorizationUseCase.dismiss()
            })
        }

        override fun createPositiveButton() = positiveButton

        override fun createNegativeButton() = negativeButton

        override val positiveAction: ActionModel
            get() = createPositiveButton()
        override val negativeAction: ActionModel
            get() = createNegativeButton()
    }
}
