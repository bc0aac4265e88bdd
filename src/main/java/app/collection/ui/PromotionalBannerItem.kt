/*
 * Builds the card view state for a promotional banner block: images, badge, labels, a play button,
 * a primary button and a favorite toggle. Navigation is resolved once into productAction, which
 * prefers the product page and falls back to the product set. The primary button, description and
 * subtitle reuse that handler, and they get an empty handler when there is no target. The play
 * button targets the alternate product instead, when one is present. Field initializers run in
 * declaration order, so productAction must stay above every field that reads it.
 */
package app.collection.ui

import analytics2.AnalyticEventBuilder
import analytics2.AnalyticsTracker
import analytics2.EventValue
import analytics2.toProductEventInfo
import app.imageflow.ImageFlowItem
import app.mapping.badgeModelMapper
import app.mapping.toButtonModel
import app.mapping.toLabel
import app.mapping.toEmptyComponent
import app.mapping.trackingInfoToBadgeMapper
import app.navigation.NavigationDelegate
import app.navigation.navigateToPage
import app.navigation.navigateToProductEvent
import app.navigation.navigateToSet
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

class PromotionalBannerItem(
    promotionalBannerPresenter: PromotionalBannerBlock,
    markAsFavoriteUseCase: MarkAsFavoriteUseCase,
    trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    isLoggedInPublisher: Flow<Boolean>,
    navigationDelegate: NavigationDelegate,
    position: Int,
) : BaseViewModel(), CardModel {

    /**
     * Public so that isSameItem can read another banner's product.
     */
    val presenter: PromotionalBannerBlock = promotionalBannerPresenter

    /**
     * Uses only the secondary image, while the price label combines the main image with the
     * secondary one.
     */
    override val discountLabel = ImageFlowItem(
        imageFlowProvider = PosterImages.createPosterFlow(
            presenter.secondaryImage,
        ),
        primaryFlow = presenter.secondaryImage?.imageType,
    )

    override val priceLabel = ImageFlowItem(
        imageFlowProvider = PosterImages.createPosterFlow(
            primary = presenter.image,
            secondary = presenter.secondaryImage,
        ),
        primaryFlow = presenter.image?.imageType,
        secondaryFlow = presenter.secondaryImage?.imageType,
    )

    /**
     * Null when the tracking info maps to no badge, because badgeModelMapper only runs on a
     * non-null result.
     */
    override val badge = trackingInfoToBadgeMapper(presenter.trackingInfo)
        ?.let(::badgeModelMapper)

    /**
     * Built only when the block has a play button. The button is visible only if an alternate or
     * main product exists, and a click opens that product's event page using the play button's
     * click action.
     */
    override val favoriteButton: ActionBlock? =
        presenter.playButton?.let {
            it.toButtonModel { blockModel ->
                val product = presenter.altProduct ?: presenter.product
                blockModel.setVisible(emptyDeferred(product != null))
                val handler = if (product != null) {
                    product.navigateToProductEvent(
                        navigationDelegate,
                        click = presenter.playButton?.action,
                    )
                } else {
                    ActionHandler.empty()
                }
                blockModel.clickAction = emptyDeferred(handler)
            }
        }

    // Tracks the favorite toggle and forwards it to the use case for the banner's product
    override val favoriteButtonModel: ActionModel? =
        presenter.favoriteToggle?.toEmptyComponent()?.also { button ->
            bindFavoriteButton(
                button,
                presenter.favoritable,
                isLoggedInPublisher,
                navigationDelegate,
            ) { favorited ->
                presenter.product?.let { product ->
                    trackAnalyticsEventUseCase.execute(
                        AnalyticEventBuilder.likeEvent(
                            product.toProductEventInfo(),
                            if (favorited) EventValue.FAVORITE_PRODUCT else EventValue.REMOVE_FROM_FAVORITE
                        )
                    )
                    // Besides the like event, this also tracks the toggle's own on or off action,
                    // and only when the banner has a product.
                    if (favorited) {
                        presenter.favoriteToggle?.onAction?.let { AnalyticsTracker.trackEvent(it) }
                    } else {
                        presenter.favoriteToggle?.offAction?.let { AnalyticsTracker.trackEvent(it) }
                    }
                }
                // Runs whether or not a product is present, and it uses productId rather than the
                // product object.
                markAsFavoriteUseCase.execute(presenter.productId ?: "", favorited)
            }
        }

    override val titleModel: StyleWrapper? = presenter.label?.toLabel()

    /**
     * Product navigation comes first. The set is tried only when there is no product or when
     * navigateToPage gives null. A null result means the banner has no target.
     */
    private val productAction: ActionHandler? =
        presenter.product?.navigateToPage(
            navigationDelegate,
            trackAnalyticsEventUseCase,
            ItemPosition(null, position),
            click = presenter.primaryButton?.action,
        ) ?: presenter.productSet?.navigateToSet(
            navigationDelegate,
            click = presenter.primaryButton?.action,
        )

    /**
     * The primary button is hidden and given an empty handler when productAction is null.
     */
    override val buttonViewModel: ActionBlock? =
        presenter.primaryButton?.toButtonModel {
            it.setVisible(emptyDeferred(productAction != null))
            it.clickAction = emptyDeferred(productAction ?: ActionHandler.empty())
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
        if (productAction != null) emptyDeferred(presenter.moreInfoLabel) else null

    /**
     * Empty when the label has no text; isSameItem uses it as the identity key.
     */
    val contentDescription: String = presenter.label?.text ?: ""

    /**
     * Banners match on label text and on the product's favorited flag, so a change in favorited
     * state alone makes two banners differ.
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
