/*
 * Builds the terms screen from a TermsScreenState: a title, a body text chosen by device client
 * type, and three buttons. Deny and delete open destructive confirmation dialogs through the
 * navigator, using empty strings wherever a text is missing. Accept gets a handler only after
 * cached user info with data is emitted, and it hands that user to the navigator. The delete
 * button is visible only on TV clients, and onClose runs the info use case before continuing to
 * verification or showing a message.
 */
package app.account2

import actions.ActionHandler
import alerts.model.DataSourceState
import app.account.ReportingUserInfoViewModel
import app.login.AccountOrigin
import app.login.SwitchableAccountDelegate
import app.mapping.toComponentModel
import app.mapping.toLabel
import app.product.similar.TermsInfoUseCase
import app.profile3.TermsScreenState
import viewmodel.ActionBlock
import com.tv5.mobile.AppServices
import com.tv5.mobile.DevicePlatform.DeviceInfo
import com.tv5.mobile.user.UserInfo
import deferred.toDeferred
import deferred.filter
import deferred.map
import ui.contextmenu.ConfirmationDialog
import ui.contextmenu.DialogButton
import ui.contextmenu.DialogStyle
import ui.style.StyleWrapper
import app.time.EmailValidator

class TermsViewModel(
    terms: TermsScreenState,
    programsDataSource: TermsInfoUseCase,
) : ReportingUserInfoViewModel(
    programsDataSource,
),
    TermsView {
    /**
     * Both constructor values are kept as properties so the button lambdas and onClose can reach
     * them after construction.
     */
    private val termsPresenter = terms
    private val infoUseCase = programsDataSource

    /**
     * Passes only states whose data is non-null, so the accept handler is built only for an
     * existing user.
     */
    private object HasUserInfoFilter : Function1<DataSourceState<UserInfo>, Boolean> {
        override fun invoke(data: DataSourceState<UserInfo>): Boolean = data.data != null
    }

    /**
     * True only for the TV client type.
     */
    private object IsTvTypeFilter : Function1<DeviceInfo.ClientType, Boolean> {
        override fun invoke(type: DeviceInfo.ClientType): Boolean = type == DeviceInfo.ClientType.TV
    }

    override val navigator: SwitchableAccountDelegate = SwitchableAccountDelegate()

    override val title: StyleWrapper = termsPresenter.title.toLabel()

    /**
     * Both texts use the style of the non-TV description; only the text switches. For example, a
     * TV client gets descriptionTv.text, or "" if it is null.
     */
    override val termsContent: StyleWrapper = StyleWrapper(termsPresenter.description.style).apply {
        setText(AppServices.instance.platformInfo.type.map {
            if (it == DeviceInfo.ClientType.TV) {
                termsPresenter.descriptionTv.text.orEmpty()
            } else {
                termsPresenter.description.text.orEmpty()
            }
        })
    }

    override val primaryButton: ActionBlock = termsPresenter.denyButton
        .toComponentModel().also {
            it.clickAction = ActionHandler {
                val okButton = DialogButton(termsPresenter.denyModalConfirmButton.name.orEmpty())
                val cancelButton = DialogButton(termsPresenter.denyModalCancelButton.name.orEmpty())
                val dialog = ConfirmationDialog(
                    dialogTag = "TERMS_REFUSAL_LOGOUT",
                    style = DialogStyle.DESTRUCTIVE,
                    title = termsPresenter.denyModalTitle.text.orEmpty(),
                    message = termsPresenter.denyModalDescription.text.orEmpty(),
                    positiveButton = okButton,
                    negativeButton = cancelButton,
                )
                // Shown without an origin, unlike the delete dialog, which passes
                // AccountOrigin.TERMS.
                navigator.showDialog(dialog)
            }.toDeferred()
        }

    override val secondaryButton: ActionBlock = termsPresenter.acceptButton
        .toComponentModel().also {
            // No handler is emitted until cached user info with non-null data arrives. The elvis
            // return inside the handler is a second guard, so a click does nothing if the data is
            // null.
            it.clickAction = infoUseCase.observeCachedUserInfo()
                .filter(HasUserInfoFilter::invoke)
                .map {
                    ActionHandler { _ ->
                        navigator.setUser(it.data ?: return@ActionHandler)
                    }
                }
        }

    override val tertiaryButton: ActionBlock = termsPresenter.deleteAccountButton
        .toComponentModel().also {
            it.clickAction = ActionHandler {
                val okButton = DialogButton(termsPresenter.deleteModalConfirmButton.name.orEmpty())
                val cancelButton = DialogButton(termsPresenter.deleteModalCancelButton.name.orEmpty())
                val dialog = ConfirmationDialog(
                    dialogTag = "DELETE_ACCOUNT",
                    style = DialogStyle.DESTRUCTIVE,
                    title = termsPresenter.deleteModalTitle.text.orEmpty(),
                    message = termsPresenter.deleteModalDescription.text.orEmpty(),
                    positiveButton = okButton,
                    negativeButton = cancelButton,
                )
                navigator.showDialogFrom(dialog, AccountOrigin.TERMS)
            }.toDeferred()
            // Visibility follows the platform type flow and is true only for TV.
            it.setVisible(AppServices.instance.platformInfo.type.map(IsTvTypeFilter::invoke))
        }

    /**
     * Runs the info use case: on success navigates on, otherwise shows
     * the provider name; on error shows the error message.
     */
    override fun onClose() {
        // A true result continues to sendVerification; a false result shows the generic error's
        // name as the message.
        infoUseCase.execute().onSuccess {
            if (it) {
                navigator.sendVerification()
            } else {
                showMessage(EmailValidator.genericError.name)
            }
        }.onError {
            // A null error message is shown as an empty string.
            showMessage(it.message ?: "")
        }
    }
}
