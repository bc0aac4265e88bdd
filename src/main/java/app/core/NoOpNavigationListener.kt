/*
 * Supplies one shared, stateless object that implements seven listener and callback interfaces,
 * with every method doing nothing and returning Unit. It can be passed wherever any of those
 * interfaces is required and no reaction is wanted. Because it is an object, all callers receive
 * the same instance. Since it holds no fields, that sharing carries no state between them.
 */
package app.core

import app.navigation.ChannelPageNavigationInfo
import app.navigation.EmailNavigationInfo
import app.navigation.ErrorPageNavigationInfo
import app.navigation.ProductPageNavigationInfo
import app.navigation.TermsActionListener
import app.navigation.TermsCallback
import app.navigation.TermsController
import app.navigation.TermsDismissable
import app.navigation.TermsPresenterEvents
import app.navigation.TermsResultListener
import app.navigation.TermsStateListener
import app.navigation.TermsViewCallbacks
import app.navigation.ThemePageNavigationInfo
import app.navigation.VideoNavigationInfo
import app.productpage2.ExtendedSummaryViewModel
import app.ui.model.ConfirmationDialogViewModel
import app.ui.model.DialogViewModel
import ui.contextmenu.ContextualMenuViewModel

/**
 * Every override ignores all of its arguments, including the timing and outcome values typed as
 * Any?, so callers may pass null for any of them.
 */
@Suppress("FunctionName")
object NoOpNavigationListener : TermsViewCallbacks, TermsActionListener, TermsDismissable,
    TermsCallback, TermsStateListener, TermsPresenterEvents, TermsResultListener {
    /**
     * For the four TermsController callbacks (load start, error, success and cancel), the route
     * and extra value are discarded, so a load lifecycle reported here triggers nothing.
     */
    override fun onLoadStart(navigationRoute: TermsController, renderTime: Any?) = Unit

    override fun onAction(emailNavigationInfo: EmailNavigationInfo, renderTime: Any?) = Unit

    override fun onSuccess(outcome: Any?) = Unit

    override fun onAcceptClicked(duration: Any?) = Unit

    override fun onRateApp(startTime: Any?) = Unit

    override fun onTextChanged(url: String, text: String?, duration: Any?) = Unit

    override fun onClosed(duration: Any?) = Unit

    override fun onResult(reason: Any?) = Unit

    override fun onPageChanged(
        productPageNavigationInfo: ProductPageNavigationInfo, elapsedMillis: Any?
    ) = Unit

    override fun onOptionSelected(
        channelPageNavigationInfo: ChannelPageNavigationInfo, renderTime: Any?
    ) = Unit

    override fun onFailure(elapsedMillis: Any?) = Unit

    override fun onItemSelected(dialogViewModel: DialogViewModel, renderTime: Any?) = Unit

    override fun onError(elapsedMillis: Any?) = Unit

    override fun onDialogShown(
        contextualMenuViewModel: ContextualMenuViewModel,
        animationDuration: Any?
    ) = Unit

    override fun onLoading(duration: Any?) = Unit

    override fun onDataLoaded(themePageNavigationInfo: ThemePageNavigationInfo, duration: Any?) =
        Unit

    override fun onScreenChanged(videoNavigationInfo: VideoNavigationInfo, renderTime: Any?) = Unit

    override fun onLoaded(duration: Any?) = Unit

    override fun onSectionChanged(errorPageNavigationInfo: ErrorPageNavigationInfo, loadTime: Any?) =
        Unit

    override fun onStatusChanged(extendedSummaryViewModel: ExtendedSummaryViewModel, startTime: Any?) =
        Unit

    override fun onLinkClicked(url: String, text: String?, duration: Any?) = Unit

    /**
     * dismiss takes no arguments and closes nothing, so any code that relies on it to hide a view
     * gets no effect.
     */
    override fun dismiss() = Unit

    override fun onErrorShown(confirmationDialogViewModel: ConfirmationDialogViewModel) = Unit

    override fun onLoadError(navigationRoute: TermsController, reason: Any?) = Unit

    override fun onLoadSuccess(navigationRoute: TermsController, duration: Any?) = Unit

    override fun onLoadCancel(navigationRoute: TermsController, duration: Any?) = Unit

    /**
     * onRetry also does nothing, so a retry request routed here is dropped without re-running any
     * load.
     */
    override fun onRetry() = Unit
}
