package app.errorpage

import analytics2.AnalyticsTracker
import app.error.NotFoundPageModel
import app.mapping.toComponentModel
import app.mapping.toLabel
import app.navigation.ErrorPageNavigationInfo
import app.navigation.WeakEventListener
import deferred.emptyDeferred
import actions.ActionHandler

class ErrorPageViewModel(
    private val errorPageNavigationInfo: ErrorPageNavigationInfo,
    private val presenter: NotFoundPageModel
) : ErrorPageContract {

    override val progressState = WeakEventListener()

    override val errorCode = toLabel(presenter.code)
    override val title = toLabel(presenter.title)
    override val message = toLabel(presenter.text)
    /**
     * The button's action completes progressState with a null result instead of carrying any
     * navigation target.
     */
    override val navigation = toComponentModel(presenter.button) {
        it.setAction(
            emptyDeferred(ActionHandler {
                progressState.onResult(null)
            })
        )
    }

    override fun logError() {
        // The error name joins the code value and the navigation subtitle with an underscore. For
        // example, code "E1" and subtitle "home" give "E1_home".
        AnalyticsTracker.instance.trackError(presenter.code.value + "_" + errorPageNavigationInfo.subtitle)
    }
}
