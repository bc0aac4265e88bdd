/*
 * Follows the app-rating prompt from its display rule to the store page. TaldeNixUseCase combines
 * the app component's view counter with TaldeNixDisplayRepository, whose preferences here always
 * allow display and count their refresh calls. TaldeNixCoordinator then builds the appreciation
 * dialog. Its right action shows a second confirmation dialog through the recording navigation
 * listener, and that dialog's right action calls onRateApp and refreshes the preferences.
 */
package app.taldenix

import app.account3.TaldeNixUseCase
import app.blocks.BlockFactory
import app.core.AppComponentHolder
import app.core.NoOpNavigationListener
import app.i18n.DefaultStrings
import app.navigation.TermsActionListener
import app.navigation.TermsViewCallbacks
import app.navigation.WeakNavigationListener
import app.repository.TaldeNixDisplayRepository
import app.ui.model.ConfirmationDialogViewModel
import cancellation.CancellableScope
import deferred.Publishers
import deferred.subscribeCancellable
import flow.Flow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app-rating prompt: allowed from the fourth video viewed; "yes" to the appreciation dialog
 * leads to the rate dialog, whose "rate" opens the store page and ends the prompt.
 */
@RunWith(RobolectricTestRunner::class)
class AppRatingTest {
    /**
     * Reads a flow's value by subscribing; this works only for flows that emit during the
     * subscribe call, otherwise value stays null and the !! fails.
     */
    private fun <T> Flow<T>.current(): T {
        var value: T? = null
        subscribeCancellable(CancellableScope()) { value = it }
        return value!!
    }

    @Test
    fun fromTheFourthVideoTheAppreciationLeadsToTheStorePage() {
        var refreshed = 0
        val displayAllowed = object : ratings.Preferences {
            override fun refresh() { refreshed++ }
            override fun read() = Publishers.emptyDeferred(true)
        }
        val views = AppComponentHolder.component.viewsCountUseCase
        val rating = TaldeNixUseCase(views, TaldeNixDisplayRepository(displayAllowed))
        // Three distinct videos are not enough; the prompt is allowed only from the fourth view.
        repeat(3) { views.sendViewEvent("video-$it") }
        assertEquals(false, rating.shouldDisplay.current())
        views.sendViewEvent("video-3")
        assertEquals(true, rating.shouldDisplay.current())

        val shown = mutableListOf<ConfirmationDialogViewModel>()
        // The rate dialog arrives through onErrorShown, so only that callback is recorded.
        val navigation = WeakNavigationListener(object : TermsViewCallbacks by NoOpNavigationListener {
            override fun onErrorShown(confirmationDialogViewModel: ConfirmationDialogViewModel) {
                shown += confirmationDialogViewModel
            }
        })
        val coordinator = TaldeNixCoordinator(rating, BlockFactory(DefaultStrings).createSubscriptionState(), navigation)
        val appreciation = coordinator.createAppreciationDialog()
        // Each dialog's close listener gets a no-op delegate before its action runs.
        appreciation.closeListener.setDelegate(NoOpNavigationListener)
        appreciation.rightAction.clickFlow.current().execute()
        val rate = shown.single()
        rate.closeListener.setDelegate(NoOpNavigationListener)
        // The second dialog is recognized by its id.
        assertEquals("RATE_MY_APP", rate.id)

        var storeOpened = 0
        rate.emailListener.setDelegate(object : TermsActionListener by NoOpNavigationListener {
            override fun onRateApp(value: Any?) { storeOpened++ }
        })
        rate.rightAction.clickFlow.current().execute()
        // One tap opens the store once and refreshes the display preferences once.
        assertEquals(1, storeOpened)
        assertEquals(1, refreshed)
    }
}
