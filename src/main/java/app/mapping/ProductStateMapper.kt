package app.mapping

import actions.ActionHandler
import analytics.ActionTag
import analytics.ClickEvent
import analytics.ClickTypes.INSTANCE as ClickTypes
import app.graphql.model.PageTypes.INSTANCE as PageTypes
import app.navigation.TermsViewCallbacks
import app.navigation.defaultItemPosition
import app.navigation.navigateToPageWithDefaults
import app.navigation.navigateToProductEventWithDefaults
import app.navigation.navigateToSetWithDefaults
import app.poster.PosterImages
import app.product.getWatchPercent
import app.product.isOrphanTrailer
import app.product.similar.ActionCallback
import app.product.similar.DismissViewedProductUseCase
import app.product.similar.TrackAnalyticsEventUseCase
import com.tv5.common.models.Channel
import com.tv5.common.models.products.ProductSet
import deferred.emptyDeferred
import destinations.LinkDestination
import domain.program.ChannelProductPresenter
import domain.program.LinkItem
import domain.program.ProductDetailItem
import domain.program.ProductItem
import domain.program.ProductPresenter
import domain.program.ProductSetPresenter
import domain.program.PromotionalBannerItem
import domain.program.UserViewedProductItem
import app.products.ProductSetStripItem
import state.ImageState
import state.createImage
import ui.ArtworkModel
import ui.BannerModel
import app.items.ItemPosition
import ui.contextmenu.DismissViewedProductMenu

fun ProductPresenter.buildProductState(
    navigationDelegate: TermsViewCallbacks,
    trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    dismissViewedProductUseCase: DismissViewedProductUseCase,
    dismissAction: ActionCallback? = null,
    position: ItemPosition? = defaultItemPosition()
): ArtworkModel {
    val posterFlow = PosterImages.createPosterFlow(getImage())
    // String concatenation on nullable values writes "null" for a missing part, so a URL "a" with
    // watch percent 40 gives "a40", and neither value gives "nullnull". A change in watch progress
    // alone changes the signature.
    val valueSignature = getUrl() + getProduct()?.getWatchPercent()
    val artworkModel = ArtworkModel(
        image = posterFlow,
        imageSignature = valueSignature,
        statusIcon = createImage(icon = getChannelBadge()?.toFontWeight()),
        headerText = getHeader(),
        statusText = createImage(icon = getDefaultBadge().toFontWeight()),
    )

    bindLabel(artworkModel.availability, getAvailableUntil())

    getSecondAction()?.text?.let {
        artworkModel.title.dateText = emptyDeferred(it)
    }

    artworkModel.title.visable = emptyDeferred(getSecondAction()?.text.isNullOrEmpty())

    // Defaults for every presenter. The type-specific blocks below run in order and overwrite
    // these, so a presenter matching several types keeps the values from the last block that sets
    // them.
    artworkModel.title.action = emptyDeferred(
        if (getProduct()?.isOrphanTrailer() == true) buildProductClickAction(
            this, navigationDelegate, ClickTypes.addToCart
        )
        else
            buildProductAddAction(
                this, navigationDelegate, trackAnalyticsEventUseCase, position, ClickTypes.addToCart
            )
    )

    // Replaced below when a first action exists, and again for ProductSetPresenter and
    // ProductSetStripItem.
    artworkModel.subtitle.action = emptyDeferred(
        buildProductAddAction(
            this, navigationDelegate, trackAnalyticsEventUseCase, position, ClickTypes.pageView
        )
    )

    if (this is ChannelProductPresenter) {
        getTheme()?.let { theme ->
            artworkModel.subtitle.style = emptyDeferred(theme)
        }
    }

    // Default badge. LinkItem makes it depend on the page type, and UserViewedProductItem hides it
    // and uses its own progress instead.
    artworkModel.badge.visable = emptyDeferred(true)
    artworkModel.badge.value.setValue(getProduct()?.getWatchPercent())

    getThirdAction()?.text?.let {
        artworkModel.subtitle.label.dateText = emptyDeferred(it)
    }
    artworkModel.subtitle.label.visable = emptyDeferred(getThirdAction()?.text.isNullOrEmpty())
    artworkModel.subtitle.iconState.visable = emptyDeferred(getFirstAction() == null)

    // The icon's presence also swaps the subtitle tap from the page-add action to the
    // product-event action.
    getFirstAction()?.let { icon ->
        bindIcon(artworkModel.subtitle.iconState, icon)

        artworkModel.subtitle.action = emptyDeferred(
            buildProductClickAction(this, navigationDelegate, ClickTypes.pageView)
        )
    }

    if (this is ProductSetPresenter) {
        // Sets always open through their ProductSet, replacing the product-based title action set
        // above.
        artworkModel.title.action = emptyDeferred(
            buildChannelClickAction(
                navigationDelegate,
                this,
                getProductSet(),
                ClickTypes.addToCart,
                getChannel()
            )
        )
        bindLabel(artworkModel.caption, getCaption())
        artworkModel.subtitle.action = emptyDeferred(
            buildChannelClickAction(
                navigationDelegate,
                this,
                getProductSet(),
                ClickTypes.pageView,
                getChannel()
            )
        )
        artworkModel.subtitle.style = emptyDeferred(getTheme())
        artworkModel.subtitle.backgroundImage = ImageState(PosterImages.emptyPosterFlow())
    }

    if (this is ProductItem) {
        bindLabel(artworkModel.detail, getDetail())
    }

    if (this is LinkItem) {
        bindLabel(artworkModel.detail, getDetail())
        bindLabel(artworkModel.link, getLink())
        artworkModel.link.action = emptyDeferred(ActionHandler { view ->
            navigationDelegate.navigateTo(LinkDestination(this), view)
        })
        bindLabel(artworkModel.title, getSecondAction())
        bindLabel(artworkModel.caption, getCaption())
        artworkModel.badge.visable = emptyDeferred(getPageType() != PageTypes.withoutBadge)
    }

    if (this is PromotionalBannerItem) {
        bindIcon(artworkModel.actionButton, getIcon())
        bindLabel(artworkModel.caption, getCaption())
        artworkModel.actionButton.action = emptyDeferred(
            buildProductAddAction(
                this, navigationDelegate, trackAnalyticsEventUseCase, position, ClickTypes.dismiss
            )
        )
        bindLabel(artworkModel.link, getLink())
        getSecondAction()?.text?.let {
            artworkModel.title.dateText = emptyDeferred(it)
        }
        bindIcon(artworkModel.actionButton, getIcon())
        artworkModel.actionButton.action = emptyDeferred(
            buildProductAddAction(
                this, navigationDelegate, trackAnalyticsEventUseCase, position, ClickTypes.dismiss
            )
        )
        artworkModel.actionButton.visable = emptyDeferred(isActionVisible())
    }

    if (this is UserViewedProductItem) {
        bindLabel(artworkModel.title, getSecondAction())
        bindLabel(artworkModel.caption, getCaption())
        bindLabel(artworkModel.detail, getDetail())
        artworkModel.badge.visable = emptyDeferred(false)
        artworkModel.badge.value.setValue(getProgress())
        artworkModel.dismissButton.visable = emptyDeferred(true)
        // For viewed items the title opens the product event instead of the page.
        artworkModel.title.action = emptyDeferred(
            buildProductClickAction(this, navigationDelegate, ClickTypes.addToCart)
        )
        // Without a URL the dismiss button is still shown, but its handler does nothing.
        artworkModel.dismissHandler = getUrl()?.let {
            emptyDeferred(buildDismissAction(navigationDelegate, it, dismissViewedProductUseCase))
        } ?: emptyDeferred(ActionHandler.empty())

        // The banner is shown only on the first item, while the callback has not been consumed yet
        val banner = BannerModel(
            getOverlayImage(),
            getOverlayLabel(),
            position?.index == 0 && dismissAction != null && !dismissAction.isConsumed()
        )
        // With no callback the banner click does nothing.
        banner.onClick = ActionHandler {
            dismissAction?.onAction()
        }
        artworkModel.banner = banner
    }

    if (this is ChannelProductPresenter) {
        bindLabel(artworkModel.title, getSecondAction())
        bindLabel(artworkModel.caption, getCaption())
    }

    if (this is ProductSetStripItem) {
        bindLabel(artworkModel.title, getSecondAction())
        // An empty handler makes the strip title ignore taps. Only the subtitle navigates.
        artworkModel.title.action = emptyDeferred(ActionHandler.empty())
        artworkModel.subtitle.backgroundImage = ImageState(PosterImages.createSetPosterFlow(getImage()))
        artworkModel.subtitle.style = emptyDeferred(getTheme())
        artworkModel.subtitle.action = emptyDeferred(
            buildChannelClickAction(
                navigationDelegate,
                this,
                getProductSet(),
                ClickTypes.pageView,
                getChannel()
            )
        )
    }

    if (this is ProductDetailItem) {
        bindLabel(artworkModel.detail, getDetail())
    }

    return artworkModel
}

/**
 * Maps a click tag to the event passed to navigation. Any other tag is printed to standard output
 * and yields null, and the navigation is still built with a null event.
 */
private fun resolveClickTarget(product: ProductPresenter, tag: ActionTag): ClickEvent? {
    return when (tag) {
        ClickTypes.pageView -> product.getTitle()
        ClickTypes.addToCart -> product.getTrailerLabel()
        ClickTypes.dismiss -> product.getDismissEvent()
        else -> {
            print("Unsupported TileClick : ${tag.name}")
            null
        }
    }
}

private fun buildProductClickAction(
    product: ProductPresenter,
    navigationDelegate: TermsViewCallbacks,
    tag: ActionTag
): ActionHandler {

    // Presenters without a product get an empty handler, so taps on them do nothing.
    return product.getProduct()?.let {
        it.navigateToProductEventWithDefaults(
            navigationDelegate = navigationDelegate,
            eventType = resolveClickTarget(product, tag)
        )
    } ?: ActionHandler.empty()
}


private fun buildProductAddAction(
    product: ProductPresenter,
    navigationDelegate: TermsViewCallbacks,
    trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    position: ItemPosition?,
    tag: ActionTag
): ActionHandler {


    // Same fallback as buildProductClickAction when the presenter has no product.
    return product.getProduct()?.let {
        it.navigateToPageWithDefaults(
            navigationDelegate = navigationDelegate,
            trackAnalyticsEventUseCase = trackAnalyticsEventUseCase,
            position = position,
            eventType = resolveClickTarget(product, tag)
        )
    } ?: ActionHandler.empty()
}

private fun buildChannelClickAction(
    navigationDelegate: TermsViewCallbacks,
    product: ProductPresenter,
    set: ProductSet,
    tag: ActionTag,
    channel: Channel?
): ActionHandler {
    // Source is the channel name, or null when no channel is given.
    return set.navigateToSetWithDefaults(navigationDelegate = navigationDelegate, eventType = resolveClickTarget(product, tag), source = channel?.name)
}

fun Array<ProductPresenter>.buildProductStates(
    navigationDelegate: TermsViewCallbacks,
    trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    dismissViewedProductUseCase: DismissViewedProductUseCase,
    dismissAction: ActionCallback? = null,
    channelId: Int? = null
): List<ArtworkModel> {
    // The position index is the array index, so only element 0 can show the UserViewedProductItem
    // banner.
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

fun buildDismissAction(
    navigationDelegate: TermsViewCallbacks,
    productId: String,
    dismissViewedProductUseCase: DismissViewedProductUseCase
): ActionHandler {

    // Only the menu dialog opens here. The product is dismissed from inside
    // DismissViewedProductMenu, which receives the use case and the product id.
    return ActionHandler { view ->
        navigationDelegate.onDialogShown(
            DismissViewedProductMenu(dismissViewedProductUseCase, productId), view
        )
    }

}
