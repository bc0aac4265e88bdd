/*
 * Turns a NotFoundPageModel into the error-page contract: code, title and text become labels, the
 * button becomes a component whose click reports a null result through progressState, and logError
 * sends an analytics error built from the code text and the navigation subtitle.
 */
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

    override val errorCode = presenter.code.toLabel()
    override val title = presenter.title.toLabel()
    override val message = presenter.text.toLabel()
    override val navigation = presenter.button.toComponentModel {
        clickAction = (
            emptyDeferred(ActionHandler {
                progressState.onResult(null)
            })
        )
    }

    override fun logError() {
        // A code text of 404 with subtitle search gives the event name 404_search.
        AnalyticsTracker.trackError(presenter.code.text + "_" + errorPageNavigationInfo.subtitle)
    }
}
