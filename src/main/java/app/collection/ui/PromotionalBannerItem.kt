package app.collection.ui

import analytics2.AnalyticEventBuilder
import analytics2.AnalyticsTracker
import analytics2.EventValue
import analytics2.productEventInfo
import app.imageflow.ImageFlowItem
import app.mapping.badgeModelMapper
import app.mapping.buttonModelMapper
import app.mapping.toLabel
import app.mapping.toToggleComponent
import app.mapping.trackingInfoToBadgeMapper
import app.navigation.NavigationDelegate
import app.navigation.toPlayAction
import app.navigation.toProductAction
import app.navigation.toProductSetAction
import app.poster.PosterImages
import app.product.similar.MarkAsFavoriteUseCase
import app.product.similar.TrackAnalyticsEventUseCase
import app.promo.model.PromotionalBannerBlock
import app.items.ItemPosition
import ui.style.StyleWrapper
import binding.ActionModel
import binding.ContentReference
import flow.Flow
import viewmodel.ActionBlock
import viewmodel.BaseViewModel
import actions.ActionHandler
import deferred.emptyDeferred
import app.content.model.CardModel
import app.favorite.bindFavoriteButton

/**
 * Card for a promotional banner. position is fed into the ItemPosition used when tracking the
 * product action.
 */
class PromotionalBannerItem(
    promotionalBannerPresenter: PromotionalBannerBlock,
    markAsFavoriteUseCase: MarkAsFavoriteUseCase,
    trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    isLoggedInPublisher: Flow<Boolean>,
    navigationDelegate: NavigationDelegate,
    position: Int,
) : BaseViewModel(), CardModel {

    val presenter: PromotionalBannerBlock = promotionalBannerPresenter

    /**
     * discountLabel uses only the secondary image, while priceLabel combines the primary and
     * secondary images.
     */
    override val discountLabel = ImageFlowItem(
        imageFlow = PosterImages.createPosterFlow(
            presenter.secondaryImage,
        ),
        imageWeight = presenter.secondaryImage?.imageType,
    )

    override val priceLabel = ImageFlowItem(
        imageFlow = PosterImages.createPosterFlow(
            selectedImage = presenter.image,
            secondaryImage = presenter.secondaryImage,
        ),
        imageWeight = presenter.image?.imageType,
        secondaryImageWeight = presenter.secondaryImage?.imageType,
    )

    override val badge = presenter.trackingInfo?.let(::trackingInfoToBadgeMapper)
        ?.let(::badgeModelMapper)

    /**
     * Exists only when the banner has a play button. altProduct is preferred over product.
     */
    override val favoriteButton: ActionBlock? =
        presenter.playButton?.let {
            buttonModelMapper(it) { blockModel ->
                val product = presenter.altProduct ?: presenter.product
                // Hidden only when neither product is set. If toPlayAction returns null, the
                // button stays visible with a no-op handler.
                blockModel.hidden = emptyDeferred(product == null)
                val handler = if (product != null) {
                    product.toPlayAction(
                        navigationDelegate,
                        action = presenter.playButton?.action,
                    ) ?: ActionHandler.empty()
                } else {
                    ActionHandler.empty()
                }
                blockModel.action = emptyDeferred(handler)
            }
        }

    // Tracks the favorite toggle and forwards it to the use case for the banner's product
    override val favoriteButtonModel: ActionModel? =
        presenter.favoriteToggle?.toToggleComponent()?.also { button ->
            bindFavoriteButton(
                button,
                presenter.favoriteStatus,
                isLoggedInPublisher,
                navigationDelegate,
            ) { favorited ->
                presenter.product?.let { product ->
                    trackAnalyticsEventUseCase.execute(
                        AnalyticEventBuilder.create(
                            productEventInfo(product),
                            if (favorited) EventValue.FAVORITE_PRODUCT else EventValue.REMOVE_FROM_FAVORITE
                        )
                    )
                    // The banner's own favorite and unfavorite events are tracked in addition to
                    // the generic event, but only when a product is present.
                    if (favorited) {
                        presenter.favoriteToggle?.favoriteEvent?.let { AnalyticsTracker.track(it) }
                    } else {
                        presenter.favoriteToggle?.unfavoriteEvent?.let { AnalyticsTracker.track(it) }
                    }
                }
                // Runs even without a product. A missing productId is passed as "".
                markAsFavoriteUseCase.execute(presenter.productId ?: "", favorited)
            }
        }

    override val titleModel: StyleWrapper? = presenter.title?.toLabel()

    /**
     * A product takes precedence over a collection. The action is null when neither gives one. The
     * button, description and subtitle share it, so they all lead to the same place.
     */
    private val productAction: ActionHandler? =
        presenter.product?.toProductAction(
            navigationDelegate,
            trackAnalyticsEventUseCase,
            ItemPosition(null, position),
            action = presenter.buttonInfo.action,
        ) ?: presenter.collection?.toProductSetAction(
            navigationDelegate,
            action = presenter.buttonInfo.action,
        )

    override val buttonViewModel: ActionBlock? =
        buttonModelMapper(presenter.buttonInfo) {
            // The button is hidden whenever there is no product or collection action.
            it.hidden = emptyDeferred(productAction == null)
            it.action = emptyDeferred(productAction ?: ActionHandler.empty())
        }

    private val descriptionModel: StyleWrapper? =
        presenter.description?.toLabel()?.apply {
            action = emptyDeferred(productAction ?: ActionHandler.empty())
        }

    override val subtitleModel: StyleWrapper? =
        presenter.subtitle?.toLabel()?.apply {
            action = emptyDeferred(productAction ?: ActionHandler.empty())
        }

    private val countdownPublisher =
        if (productAction != null) emptyDeferred(presenter.countdown) else null

    override val contentDescription: String = presenter.contentDescription ?: ""

    /**
     * Items match when their contentDescription and their product's favorited flag match, so a
     * change in favorite state makes otherwise equal banners differ.
     */
    override fun isSameItem(other: ContentReference): Boolean {
        val item = other as? PromotionalBannerItem
        return when {
            item == null -> false
            contentDescription != item.contentDescription -> false
            presenter.product?.favorited != item.presenter.product?.favorited -> false
            else -> true
        }
    }

}
