/*
 * Implements TermsViewCallbacks for one FragmentActivity by turning callbacks into navigation:
 * opening the privacy page, starting the player, theme, channel or product pages, closing through
 * ExitNavigator, or showing a dialog. Only onClosed forwards its payload; the other callbacks drop
 * it, and six of them do nothing. Dialogs go through the activity's ViewModel store:
 * onItemSelected stores the model under a fresh key and hands that key to showCaldeNia, while
 * onRetry later finds the fragment by its tag.
 */
package app.tv.navigation

import android.app.Application
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.core.DialogViewModelHolder
import app.exit.ExitNavigator
import app.caldenia.DialogViewModelFactory
import app.navigation.ChannelPageNavigationInfo
import app.navigation.ErrorPageNavigationInfo
import app.navigation.ProductPageNavigationInfo
import app.navigation.TermsViewCallbacks
import app.navigation.ThemePageNavigationInfo
import app.navigation.VideoNavigationInfo
import app.navigation4.startProductPage
import app.player.ui.startPlayerActivity
import app.privacy.openPrivacyPage
import app.productpage2.ExtendedSummaryViewModel
import app.ui.model.ConfirmationDialogViewModel
import app.ui.model.DialogViewModel
import channelpage.ChannelPageNavigator.Companion.startChannelPage
import tv.themepage.navigateToThemePage
import ui.contextmenu.ContextualMenuViewModel

class NavigationHandler(
    private val activity: FragmentActivity
) : TermsViewCallbacks {
    override fun onAcceptClicked(payload: Any?) {
        activity.openPrivacyPage()
    }

    override fun onScreenChanged(videoNavigationInfo: VideoNavigationInfo, payload: Any?) {
        activity.startPlayerActivity(videoNavigationInfo)
    }

    override fun onDataLoaded(themePageNavigationInfo: ThemePageNavigationInfo, payload: Any?) {
        activity.navigateToThemePage(themePageNavigationInfo)
    }

    /**
     * Acts only when a CaldeNiaFragment is attached under the tag that showCaldeNia uses. If
     * there is none, or another fragment type holds that tag, nothing happens.
     */
    override fun onRetry() {
        // This string must equal META_DIALOG_TAG, which is private to the launcher file.
        val metaFragment =
            activity.supportFragmentManager.findFragmentByTag("TAG_META_DIALOG") as? CaldeNiaFragment
        metaFragment?.finishGuidedStepSupportFragments()
    }

    override fun onStatusChanged(extendedSummaryViewModel: ExtendedSummaryViewModel, payload: Any?) = Unit
    override fun onErrorShown(confirmationDialogViewModel: ConfirmationDialogViewModel) = Unit
    override fun onLinkClicked(url: String, text: String?, payload: Any?) = Unit
    override fun onSectionChanged(errorPageNavigationInfo: ErrorPageNavigationInfo, payload: Any?) = Unit

    override fun onOptionSelected(channelPageNavigationInfo: ChannelPageNavigationInfo, payload: Any?) {
        activity.startChannelPage(channelPageNavigationInfo)
    }

    override fun onItemSelected(dialogViewModel: DialogViewModel, payload: Any?) {
        // View.generateViewId returns a new value on each call, so each dialog gets its own holder
        // key in the activity's store.
        val id = View.generateViewId().toString()
        // The holder has to exist under this key before the dialog is shown. CaldeNiaFragment
        // reads it back with the activity's default provider, not with this factory.
        DialogViewModelFactory(activity.application, dialogViewModel)
            .let { ViewModelProvider(activity, it)[id, DialogViewModelHolder::class.java] }
        // The same id becomes the fragment argument that CaldeNiaFragment uses as its provider
        // key.
        showCaldeNia(activity, id)
    }

    override fun onTextChanged(url: String, text: String?, payload: Any?) = Unit

    override fun onClosed(payload: Any?) {
        ExitNavigator.close(activity, payload)
    }

    override fun onPageChanged(productPageNavigationInfo: ProductPageNavigationInfo, payload: Any?) {
        activity.startProductPage(productPageNavigationInfo)
    }

    override fun onDialogShown(contextualMenuViewModel: ContextualMenuViewModel, payload: Any?) = Unit
}
