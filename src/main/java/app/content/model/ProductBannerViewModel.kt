package app.content.model

import actions.ActionHandler
import analytics2.AnalyticEventBuilder
import analytics2.AnalyticsTracker
import analytics2.EventValue
import analytics2.toProductEventInfo
import app.collection.ui.createSeasonState
import app.favorite.bindFavoriteButton
import app.graphql.model.TypedContent
import app.imageflow.ImageFlowItem
import app.imageflow.TextStyles
import app.mapping.toButtonModel
import app.mapping.toEmptyComponent
import app.mapping.toLabelComponent
import app.mapping.toLabel
import app.mapping.toRichText
import app.model.ImageDetails
import app.navigation.TermsViewCallbacks
import app.navigation.navigateToProductEvent
import app.navigation.shareProduct
import app.poster.PosterImages
import app.product.blocks.ProductBannerBlock
import app.product.similar.MarkAsFavoriteUseCase
import app.product.similar.TrackAnalyticsEventUseCase
import app.productpage2.BlockItem
import binding.ActionModel
import binding.BindingText
import binding.ContentReference
import binding.ImageViewModel
import deferred.emptyDeferred
import flow.Flow
import viewmodel.BaseViewModel
import we.ButtonModel

/**
 * The product page's banner: the title, summary and images of the product (or of its season), and
 * its buttons. Play opens the player on the banner's playable product, share shares the product's
 * link, and a click on the summary opens the full summary; all go through [navigationDelegate].
 * Favorite adds the product to the favorites or takes it away (signed out, a tap asks to sign in),
 * and seasons (TV) opens the season picker of the page [slug].
 */
class ProductBannerViewModel(
    private val presenter: ProductBannerBlock,
    navigationDelegate: TermsViewCallbacks,
    markAsFavoriteUseCase: MarkAsFavoriteUseCase,
    trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    isLoggedIn: Flow<Boolean>,
    slug: String,
) : BaseViewModel(), BlockItemViewModel, ProgramData {

    override val id: String = presenter.getStatusText().orEmpty()
    override val contentType: TypedContent = presenter.action

    override val headline: BindingText = presenter.label.toLabel()
    override val title: BindingText = presenter.channelLabel.toLabel()
    override val subtitle: BindingText = presenter.summaryLabels.toRichText("").apply {
        action = emptyDeferred(ActionHandler { navigationDelegate.onStatusChanged(BlockItem(presenter), it) })
    }
    override val detailsText: BindingText? = presenter.programContent?.label?.toLabel()

    /** The TV header's lines: the headline, the summary and the next broadcast. */
    override val primaryText: BindingText get() = headline
    override val secondaryText: BindingText get() = subtitle
    override val tertiaryText: BindingText? get() = detailsText

    override val poster: ImageViewModel? = image(presenter.posterImage)
    override val logo: ImageViewModel? = image(presenter.logoImage)
    /** The background (landscape image, portrait one on portrait screens), dimmed when low quality. */
    override val textStyles: TextStyles? = presenter.backgroundImage?.let {
        ImageFlowItem(PosterImages.createPosterFlow(it, presenter.portraitImage), it.imageType, presenter.portraitImage?.imageType)
    }
    override val isFavorite: Boolean? = presenter.favoriteFlag

    /** Play: the banner's playable product in the player. */
    override val leftButton: ActionModel? = presenter.product?.let { product ->
        presenter.playButton?.let { play ->
            play.toButtonModel { it.clickAction = emptyDeferred(product.navigateToProductEvent(navigationDelegate, click = play.action)) }
        }
    }

    /** Share: the link of the product (the show, or the movie). */
    override val primaryAction: ActionModel? = (presenter.parentProduct ?: presenter.product)?.shareProduct(navigationDelegate)?.let { share ->
        presenter.shareAction.shareAction.toButtonModel { it.clickAction = emptyDeferred(share) }
    }

    /** Favorite: the product (the show, or the movie). */
    override val favoriteAction: ActionModel? = presenter.parentProduct?.let { product ->
        presenter.favoriteButton.toEmptyComponent().also { button ->
            bindFavoriteButton(button, presenter.isFavorite, isLoggedIn, navigationDelegate) { favorited ->
                trackAnalyticsEventUseCase.execute(
                    AnalyticEventBuilder.likeEvent(
                        product.toProductEventInfo(),
                        if (favorited) EventValue.FAVORITE_PRODUCT else EventValue.REMOVE_FROM_FAVORITE
                    )
                )
                (if (favorited) presenter.favoriteButton.onAction else presenter.favoriteButton.offAction)
                    ?.let { AnalyticsTracker.trackEvent(it) }
                markAsFavoriteUseCase.execute(product.id.orEmpty(), favorited)
            }
        }
    }

    /** Seasons: the current season, whose click opens the picker of the named seasons. */
    override val seasonsAction: ActionModel? = presenter.buildSeasonItem()?.let { current ->
        current.label.toLabelComponent {
            clickAction = emptyDeferred(ActionHandler {
                navigationDelegate.onItemSelected(createSeasonState(presenter.seasonItems, navigationDelegate, slug, current), it)
            })
        }
    }

    /** The full-screen background (TV). */
    fun screenBanner(): ImageViewModel? = image(presenter.posterImage)

    /** The title's badge (TV). */
    fun banner(): ImageViewModel? = image(presenter.logoImage)

    /** The poster beside the details (TV). */
    fun logo(): ImageViewModel? = image(presenter.portraitImage)

    private fun image(details: ImageDetails?): ImageViewModel? = details?.let { ButtonModel(PosterImages.createPosterFlow(it)) }

    override fun isContentEqual(other: ContentReference): Boolean =
        other is ProductBannerViewModel && other.id == id && other.presenter.isFavorite == presenter.isFavorite
}
