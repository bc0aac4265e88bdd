/*
 * Turns product presenters into ArtworkModel tile states and wires each tile's click, link and
 * dismiss handlers to navigation and analytics. buildProductState fills shared defaults first,
 * then runs one block per presenter subtype; later blocks overwrite fields set earlier, so block
 * order decides the final handlers and labels. The private builders resolve an ActionTag to one of
 * the presenter's click events and wrap the matching navigation call in an ActionHandler.
 * buildProductStates maps a whole array, giving each element its index as its position.
 */
package app.mapping

import actions.ActionHandler
import actions.BannerAction
import analytics.ActionTag
import analytics.ClickEvent
import analytics.ClickTypes.INSTANCE as ClickTypes
import app.graphql.model.PageTypes.INSTANCE as PageTypes
import app.navigation.NavigationDelegate
import app.navigation.defaultSeasonEpisode
import app.navigation.navigateToPage
import app.navigation.navigateToProductEvent
import app.navigation.navigateToSet
import app.poster.ImageAsset
import app.poster.PosterImages
import app.product.getWatchPercent
import app.product.isOrphanTrailer
import app.product.similar.ActionCallback
import app.product.similar.DismissViewedProductUseCase
import app.product.similar.TrackAnalyticsEventUseCase
import com.tv5.common.models.Channel
import com.tv5.common.models.products.ProductSet
import deferred.emptyDeferred
import domain.program.ChannelProductPresenter
import domain.program.ProductTileItem
import domain.program.ProductItem
import domain.program.ProductPresenter
import domain.program.ProductSetPresenter
import domain.program.PromotionalBannerItem
import domain.program.RaltatorProductItem
import domain.program.UserViewedProductItem
import app.products.ProductSetStripItem
import state.ImageState
import state.createImage
import ui.ArtworkModel
import ui.BannerModel
import app.items.ItemPosition
import ui.contextmenu.DismissViewedProductMenu

/**
 * Subtype blocks are independent `is` checks rather than a `when`, so a presenter matching several
 * types gets every matching block applied in order. For example, a ChannelProductPresenter with
 * playback info first gets the add action on subtitle, then the direct product click, and finally
 * its title and caption labels from the second ChannelProductPresenter block.
 */
fun ProductPresenter.buildProductState(
    navigationDelegate: NavigationDelegate,
    trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    dismissViewedProductUseCase: DismissViewedProductUseCase,
    dismissAction: ActionCallback? = null,
    position: ItemPosition? = defaultSeasonEpisode
): ArtworkModel {
    val posterFlow = PosterImages.createPosterFlow(image)
    // The id combines the url with the current watch percent, so the same product at a different
    // progress yields a different id.
    val valueSignature = url + product?.getWatchPercent()
    val artworkModel = ArtworkModel(
        imageFlowProvider = posterFlow,
        id = valueSignature,
        statusIcon = createImage(icon = channelBadge?.toFontWeight()),
        stripHeader = header,
        statusText = createImage(icon = defaultBadge?.toFontWeight()),
    )

    bindLabel(artworkModel.availability, availableUntil)

    // Text is only set when present; the next line still hides the title when it is null or empty,
    // so stale text is never visible.
    title?.text?.let {
        artworkModel.title.setText(emptyDeferred(it))
    }

    artworkModel.title.setVisible(emptyDeferred(!title?.text.isNullOrEmpty()))

    // Orphan trailers open the product event directly, while every other product goes through
    // navigateToPage with analytics tracking.
    artworkModel.title.action = emptyDeferred(
        if (product?.isOrphanTrailer() == true) buildProductClickAction(
            this, navigationDelegate, ClickTypes.title
        )
        else
            buildProductAddAction(
                this, navigationDelegate, trackAnalyticsEventUseCase, position, ClickTypes.title
            )
    )

    // Default subtitle click; replaced below when playback info exists or when the presenter is a
    // set or strip item.
    artworkModel.subtitle.clickAction = emptyDeferred(
        buildProductAddAction(
            this, navigationDelegate, trackAnalyticsEventUseCase, position, ClickTypes.poster
        )
    )

    if (this is ChannelProductPresenter) {
        theme.let { theme ->
            artworkModel.subtitle.tileStyle = emptyDeferred(theme)
        }
    }

    // Badge is shown by default; RaltatorProductItem hides it for links and UserViewedProductItem
    // always hides it.
    artworkModel.badge.setVisible(emptyDeferred(true))
    artworkModel.badge.value.setValue(product?.getWatchPercent())

    trailerLabel?.text?.let {
        artworkModel.subtitle.label.setText(emptyDeferred(it))
    }
    artworkModel.subtitle.label.setVisible(emptyDeferred(!trailerLabel?.text.isNullOrEmpty()))
    artworkModel.subtitle.iconState.setVisible(emptyDeferred(playbackInfo != null))

    // With playback info the subtitle click switches from the tracked page navigation to the
    // direct product event.
    playbackInfo?.let { icon ->
        bindIcon(artworkModel.subtitle.iconState, icon)

        artworkModel.subtitle.clickAction = emptyDeferred(
            buildProductClickAction(this, navigationDelegate, ClickTypes.poster)
        )
    }

    // Set presenters route both title and subtitle clicks to the set screen instead of the
    // product, and clear the background poster.
    if (this is ProductSetPresenter) {
        artworkModel.title.action = emptyDeferred(
            buildChannelClickAction(
                navigationDelegate,
                this,
                productSet,
                ClickTypes.title,
                channel
            )
        )
        bindLabel(artworkModel.caption, viewMoreText)
        artworkModel.subtitle.clickAction = emptyDeferred(
            buildChannelClickAction(
                navigationDelegate,
                this,
                productSet,
                ClickTypes.poster,
                channel
            )
        )
        artworkModel.subtitle.tileStyle = emptyDeferred(theme)
        artworkModel.subtitle.backgroundImage = ImageState(PosterImages.emptyPosterFlow)
    }

    if (this is ProductItem) {
        bindLabel(artworkModel.detail, description)
    }

    // Link clicks pass subtitle and the link badge text, each defaulting to an empty string when
    // null.
    if (this is RaltatorProductItem) {
        bindLabel(artworkModel.detail, primaryTitle)
        bindLabel(artworkModel.link, linkBadge)
        artworkModel.link.action = emptyDeferred(ActionHandler { view ->
            navigationDelegate.onLinkClicked(subtitle.orEmpty(), linkBadge?.text.orEmpty(), view)
        })
        bindLabel(artworkModel.title, title)
        bindLabel(artworkModel.caption, videoCountLabel)
        artworkModel.badge.setVisible(emptyDeferred(!isLink))
    }

    // The action button is bound and wired with the moreInfo tag, which resolves to the
    // presenter's third action; it stays hidden without playback info.
    if (this is PromotionalBannerItem) {
        bindIcon(artworkModel.actionButton, moreInfoButton)
        bindLabel(artworkModel.caption, subtitle)
        artworkModel.actionButton.clickAction = emptyDeferred(
            buildProductAddAction(
                this, navigationDelegate, trackAnalyticsEventUseCase, position, ClickTypes.moreInfo
            )
        )
        bindLabel(artworkModel.link, titleLabel)
        title?.text?.let {
            artworkModel.title.setText(emptyDeferred(it))
        }
        bindIcon(artworkModel.actionButton, moreInfoButton)
        artworkModel.actionButton.clickAction = emptyDeferred(
            buildProductAddAction(
                this, navigationDelegate, trackAnalyticsEventUseCase, position, ClickTypes.moreInfo
            )
        )
        artworkModel.actionButton.setVisible(emptyDeferred(playbackInfo != null))
    }

    if (this is UserViewedProductItem) {
        bindLabel(artworkModel.title, title)
        bindLabel(artworkModel.caption, subtitleLabel)
        bindLabel(artworkModel.detail, durationLabel)
        artworkModel.badge.setVisible(emptyDeferred(false))
        artworkModel.badge.value.setValue(progress)
        artworkModel.dismissButton.setVisible(emptyDeferred(true))
        artworkModel.dismissButton.arrowIcon = emptyDeferred(BannerAction(ImageAsset.HIDE_ICON))
        artworkModel.title.action = emptyDeferred(
            buildProductClickAction(this, navigationDelegate, ClickTypes.title)
        )
        // Without a url there is nothing to dismiss, so an empty handler is installed.
        artworkModel.dismissHandler = url?.let {
            emptyDeferred(buildDismissAction(navigationDelegate, it, dismissViewedProductUseCase))
        } ?: emptyDeferred(ActionHandler.empty())

        // The banner is shown only on the first item, while the callback has not been consumed yet
        val banner = BannerModel(
            accessibleStyle,
            tooltipLabel,
            position?.programPosition == 0 && dismissAction != null && !dismissAction.isConsumed()
        )
        // Safe call makes the click a no-op when no callback was supplied.
        banner.onClick = ActionHandler {
            dismissAction?.onAction()
        }
        artworkModel.banner = banner
    }

    if (this is ChannelProductPresenter) {
        bindLabel(artworkModel.title, title)
        bindLabel(artworkModel.caption, subtitle)
    }

    // Strip items keep a title label but clear its action, so only the poster area navigates.
    if (this is ProductSetStripItem) {
        bindLabel(artworkModel.title, title)
        artworkModel.title.action = emptyDeferred(ActionHandler.empty())
        artworkModel.subtitle.backgroundImage = ImageState(PosterImages.createPlaceholderPosterFlow(image))
        artworkModel.subtitle.tileStyle = emptyDeferred(itemStyle)
        artworkModel.subtitle.clickAction = emptyDeferred(
            buildChannelClickAction(
                navigationDelegate,
                this,
                productSet,
                ClickTypes.poster,
                channel
            )
        )
    }

    if (this is ProductTileItem) {
        bindLabel(artworkModel.detail, titleLabel)
    }

    return artworkModel
}

/**
 * Maps a tag to one of the presenter's three click events: poster to first, title to second,
 * moreInfo to third. Any other tag is printed and yields null, which is still passed on to the
 * navigation call.
 */
private fun resolveClickTarget(product: ProductPresenter, tag: ActionTag): ClickEvent? {
    return when (tag) {
        ClickTypes.poster -> product.firstAction
        ClickTypes.title -> product.secondAction
        ClickTypes.moreInfo -> product.thirdAction
        else -> {
            print("Unsupported TileClick : ${tag.name}")
            null
        }
    }
}

/**
 * Returns an empty handler when the presenter has no product, so the tile stays clickable without
 * doing anything.
 */
private fun buildProductClickAction(
    product: ProductPresenter,
    navigationDelegate: NavigationDelegate,
    tag: ActionTag
): ActionHandler {

    return product.product?.let {
        it.navigateToProductEvent(
            navigationDelegate = navigationDelegate,
            click = resolveClickTarget(product, tag)
        )
    } ?: ActionHandler.empty()
}


/**
 * A null position falls back to defaultSeasonEpisode, covering callers that pass null explicitly
 * despite the parameter default in buildProductState.
 */
private fun buildProductAddAction(
    product: ProductPresenter,
    navigationDelegate: NavigationDelegate,
    trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    position: ItemPosition?,
    tag: ActionTag
): ActionHandler {


    return product.product?.let {
        it.navigateToPage(
            navigationDelegate = navigationDelegate,
            trackAnalyticsEventUseCase = trackAnalyticsEventUseCase,
            itemPosition = position ?: defaultSeasonEpisode,
            click = resolveClickTarget(product, tag)
        )
    } ?: ActionHandler.empty()
}

/**
 * The channel name becomes the row slug; with no channel the slug is null.
 */
private fun buildChannelClickAction(
    navigationDelegate: NavigationDelegate,
    product: ProductPresenter,
    set: ProductSet,
    tag: ActionTag,
    channel: Channel?
): ActionHandler {
    return set.navigateToSet(navigationDelegate = navigationDelegate, click = resolveClickTarget(product, tag), countRowSlug = channel?.name)
}

/**
 * Each element gets ItemPosition(channelId, i) from its array index, for example the third element
 * gets index 2. The same dismissAction is shared by all elements.
 */
fun Array<ProductPresenter>.buildProductStates(
    navigationDelegate: NavigationDelegate,
    trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    dismissViewedProductUseCase: DismissViewedProductUseCase,
    dismissAction: ActionCallback? = null,
    channelId: Int? = null
): List<ArtworkModel> {
    return mapIndexed { i, product ->
        product.buildProductState(
            navigationDelegate,
            trackAnalyticsEventUseCase,
            dismissViewedProductUseCase,
            dismissAction,
            position = ItemPosition(channelId, i)
        )
    }
}

/**
 * The handler only opens a dismiss menu bound to productId on click; the use case is handed to the
 * menu rather than run here.
 */
fun buildDismissAction(
    navigationDelegate: NavigationDelegate,
    productId: String,
    dismissViewedProductUseCase: DismissViewedProductUseCase
): ActionHandler {

    return ActionHandler { view ->
        navigationDelegate.onDialogShown(
            DismissViewedProductMenu(dismissViewedProductUseCase, productId), view
        )
    }

}
