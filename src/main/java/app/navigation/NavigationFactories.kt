/*
 * Builds ActionHandler callbacks that send a Product or ProductSet to a destination through a
 * navigation delegate. Each factory computes its navigation info when the handler is built, and
 * the handler passes that info to the delegate when it is invoked. Most factories wrap the block
 * in TrackEventAction with the given event type and click. navigateToPreview and shareProduct
 * return plain ActionHandlers instead. navigateToPage also reports a strip-tile click through the
 * analytics use case before it changes the page.
 */
package app.navigation

import analytics.ClickEvent
import analytics2.AnalyticEventBuilder
import analytics2.EventType
import analytics2.ProductTileEventInfo
import analytics2.TrackEventAction
import actions.ActionHandler
import app.items.ItemPosition
import app.product.ContentKinds.INSTANCE as ContentKinds
import app.product.similar.TrackAnalyticsEventUseCase
import app.i18n.DefaultStrings
import app.translations.TranslationKeys
import com.tv5.common.models.products.Product
import com.tv5.common.models.products.ProductSet

/**
 * Default ItemPosition that navigateToPage uses when the caller gives none; its channel and
 * program positions feed the tile event's strip position and position.
 */
val defaultSeasonEpisode = ItemPosition()

/**
 * Numbers are turned into strings and nulls stay null. productTitle prefers the collection's
 * title, so an episode inside a collection reports the collection title, while tileTitle keeps the
 * episode's own title.
 */
private fun toEventData(
    product: Product,
    itemPosition: ItemPosition?,
): ProductTileEventInfo {
    return ProductTileEventInfo(
        episodeNumber = product.episodeNumber?.toString(),
        productTitle = product.collection?.title ?: product.title,
        seasonNumber = product.seasonNumber?.toString(),
        stripPosition = itemPosition?.channelPosition?.toString(),
        position = itemPosition?.programPosition?.toString(),
        tileTitle = product.title,
    )
}

/**
 * The resolved slug becomes the page key, and the product's season and episode numbers travel with
 * it unchanged.
 */
private fun createPageInfo(
    product: Product,
    collectionSlug: String,
    showRecommendation: Boolean,
): ProductPageNavigationInfo {
    return ProductPageNavigationInfo(
        collectionSlug = collectionSlug,
        season = product.seasonNumber,
        episode = product.episodeNumber,
        showRecommendation = showRecommendation,
    )
}

/**
 * The set slug becomes slug and the optional row slug becomes channelSlug.
 */
private fun createSetInfo(
    set: ProductSet,
    setSlug: String,
    countRowSlug: String?,
): ThemePageNavigationInfo =
    ThemePageNavigationInfo(
        slug = setSlug,
        channelSlug = countRowSlug,
    )

/**
 * buildBasicInfo runs here, when the handler is created, not on click, so its non-null id
 * requirement applies as soon as this is called.
 */
fun Product.navigateToProduct(
    navigationDelegate: PageNavigationDelegate,
    eventName: EventType = EventType.NAVIGATION,
    click: ClickEvent? = null,
): ActionHandler {
    val productInfo = buildBasicInfo()
    return TrackEventAction(
        event = eventName,
        eventInfo = click,
        actionBlock = { triggerType ->
            navigationDelegate.navigateTo(productInfo)
        },
    )
}

fun Product.navigateToPage(
    navigationDelegate: NavigationDelegate,
    trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    itemPosition: ItemPosition = defaultSeasonEpisode,
    showRecommendation: Boolean = false,
    eventName: EventType = EventType.NAVIGATION,
    click: ClickEvent? = null,
): ActionHandler {
    // A trailer opens the page of the product it belongs to.
    val slug =
        if (productType == ContentKinds.trailer.name) {
            // For a trailer, the slug comes from the parent's collection, then from the parent's
            // own slug; with no parent it is null.
            trailerParent?.collection?.slug ?: trailerParent?.slug
        } else {
            // Other products prefer their collection's slug, so a product in a collection opens
            // the collection page.
            collection?.slug ?: this.slug
        }
    // With no slug this returns ActionHandler.empty(), because createPageInfo needs a non-null
    // collection slug.
    return if (slug != null) {
        val pageInfo =
            createPageInfo(
                product = this,
                collectionSlug = slug,
                showRecommendation = showRecommendation,
            )
        // On every invocation the tile-click event is tracked first, then the page change is sent
        // with the trigger type.
        TrackEventAction(
            event = eventName,
            eventInfo = click,
            actionBlock = { triggerType ->
                trackAnalyticsEventUseCase(
                    AnalyticEventBuilder.stripTileClickEvent(
                        toEventData(this, itemPosition),
                    ),
                )
                navigationDelegate.onPageChanged(pageInfo, triggerType)
            },
        )
    } else {
        ActionHandler.empty()
    }
}

/**
 * Same eager buildBasicInfo as navigateToProduct, but the info goes to
 * NavigationDelegate.onScreenChanged together with the trigger type.
 */
fun Product.navigateToProductEvent(
    navigationDelegate: NavigationDelegate,
    eventName: EventType = EventType.NAVIGATION,
    click: ClickEvent? = null,
): ActionHandler {
    val videoPageInfo = buildBasicInfo()
    return TrackEventAction(
        event = eventName,
        eventInfo = click,
        actionBlock = { triggerType ->
            navigationDelegate.onScreenChanged(videoPageInfo, triggerType)
        },
    )
}

/**
 * getSlug is read once, when the handler is built, so every later invocation sends the same
 * ThemePageNavigationInfo.
 */
fun ProductSet.navigateToSet(
    navigationDelegate: NavigationDelegate,
    eventName: EventType = EventType.NAVIGATION,
    click: ClickEvent? = null,
    countRowSlug: String? = null,
): ActionHandler {
    val setInfo =
        createSetInfo(
            set = this,
            setSlug = getSlug(),
            countRowSlug = countRowSlug,
        )
    return TrackEventAction(
        event = eventName,
        eventInfo = click,
        actionBlock = { triggerType ->
            navigationDelegate.onDataLoaded(setInfo, triggerType)
        },
    )
}

/**
 * Uses buildDetailInfo, so the screen opens on the product's or season's trailer; this handler is
 * not wrapped in event tracking.
 */
fun Product.navigateToPreview(
    navigationDelegate: NavigationDelegate,
): ActionHandler {
    val videoPageInfo = buildDetailInfo()
    return ActionHandler { triggerType ->
        navigationDelegate.onScreenChanged(videoPageInfo, triggerType)
    }
}

/**
 * Returns null when canonicalUrl is null, so callers get no share handler. Otherwise the link is
 * sent with the share label taken from the default strings.
 */
fun Product.shareProduct(
    navigationDelegate: NavigationDelegate,
): ActionHandler? {
    val url = canonicalUrl
    return url?.let { linkUrl ->
        ActionHandler { triggerType ->
            navigationDelegate.onTextChanged(
                linkUrl,
                DefaultStrings.fromKey(TranslationKeys.SHARING_SHARE),
                triggerType,
            )
        }
    }
}
