/*
 * Builds the "my space" page from ProfilePageUseCase. events turns the block list into block view
 * models, and actions turns the profile into the header. Both skip states that carry no data. Both
 * build a new flow on each call, and neither caches. Three listeners are exposed for the screen to
 * set delegates on. clear resets only the block navigation listener.
 */
package app.account2

import actions.ActionHandler
import actions.BannerAction
import analytics2.AnalyticsTracker
import app.content.model.BlockItemViewModel
import app.core.NoOpNavigationListener
import app.di.BlockViewModelFactory
import app.mapping.toLabel
import app.mapping.toPlainText
import app.navigation.WeakLoginListener
import app.navigation.WeakNavigationListener
import app.navigation.WeakRouteListener
import app.poster.ImageAsset
import app.product.similar.ProfilePageUseCase
import app.product.similar.TrackAnalyticsEventUseCase
import binding.ImageViewModel
import deferred.filter
import deferred.map
import deferred.toDeferred
import flow.Flow
import viewmodel.ActionBlock
import we.ButtonModel
import we.ImageFactory

/**
 * The "my space" page: the signed-in user's header and the page's blocks.
 */
open class ProfileViewModel(
    private val profilePageUseCase: ProfilePageUseCase,
    private val blockViewModelFactory: BlockViewModelFactory,
    trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
) : ProfilePageContract {

    /**
     * Receives the about-page opening from backAction.
     */
    private val loginListener = WeakLoginListener()
    private val navigation = WeakRouteListener()
    private val navigationListener = WeakNavigationListener()

    override fun loginListener() = loginListener

    override fun navigation() = navigation

    override fun navigationListener() = navigationListener

    /**
     * Indexes are positions in the full block list, so a block the factory drops leaves a gap. For
     * example, with blocks [a, b, c] and b mapped to null, view models keep indexes 0 and 2.
     */
    override fun events(): Flow<List<BlockItemViewModel>> = profilePageUseCase.blocks()
        .filter { it.data != null }
        .map { state ->
            state.data!!.mapIndexedNotNull { index, block ->
                blockViewModelFactory.create(block, navigationListener, null, index)
            }
        }

    /**
     * The header follows the profile; a user without a picture gets the placeholder.
     */
    override fun actions(): Flow<TermsUiModel> = profilePageUseCase.loadProfile()
        .filter { it.data != null }
        .map { state ->
            val profile = state.data!!
            // The title comes from the profile's title, the secondary line from givenName and the
            // tertiary line from email as plain text.
            TermsUiModel(
                title = profile.title.toLabel(),
                image = avatarOf(profile.avatar?.imageUrl),
                secondary = profile.givenName.toLabel(),
                tertiary = profile.email.toPlainText(),
            )
        }

    /**
     * Shows the info icon and passes the clicked view to loginListener.onLoading.
     */
    override val backAction = ActionBlock().also {
        it.arrowIcon = BannerAction(ImageAsset.INFO_ICON).toDeferred()
        it.clickAction = ActionHandler { view -> loginListener.onLoading(view) }.toDeferred()
    }

    /**
     * Only the navigation listener is reset. loginListener and navigation keep whatever delegates
     * were set.
     */
    override fun clear() {
        navigationListener.setDelegate(NoOpNavigationListener)
    }

    override fun onResumed() = AnalyticsTracker.trackProfile()

    /**
     * The profile's image URL, null when there is no avatar, is passed with the placeholder asset
     * to ImageFactory.
     */
    private fun avatarOf(url: String?): ImageViewModel =
        ButtonModel(ImageFactory.create(url = url, asset = ImageAsset.PROFILE_PLACEHOLDER))
}
