/*
 * Turns one promotional banner into display data: optional styled title, subtitle and description,
 * images, a play tile, a more-info tile and a favorite toggle. When a playable product is present,
 * it is preferred over the product for click events. The position is the banner's index in its
 * carousel, and every click event built here receives it.
 */
package app.promo.model

import analytics.ClickEventFactory
import com.tv5.common.models.PromotionalBanner
import app.model.content.ChannelModelFactory
import app.graphql.model.ContentTypeResolver
import app.i18n.Translator
import app.model.HorizontalAlignments.INSTANCE as HorizontalAlignments
import app.model.IconSelector
import app.model.IconTypes.INSTANCE as IconTypes
import app.model.ImageDetails
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.model.Tile
import app.model.ToggleLabel
import app.product.getRootTitle
import app.product.getRootFavorited
import app.translations.TranslationKeys

class PromotionalBannerBlock(promotionalBanner: PromotionalBanner,
                             i18N: Translator,
                             position: Int): ContentBlock(false) {

    /**
     * Each text label is created only when its source text is present; otherwise it is null.
     */
    override val label  = promotionalBanner.title?.let { StyledLabel(text = it, style = TextKeys.bannerTitle) }
    val subtitle        = promotionalBanner.descriptionMobile?.let { StyledLabel(text = it, style = TextKeys.bannerDescription) }
    val description     = promotionalBanner.description?.let { StyledLabel(text = it, style = TextKeys.bannerDescription) }
    val moreInfoLabel   = i18N.translate(TranslationKeys.PROMOTIONALBANNER_DESCRIPTION_MORE_INFO_TEXT)
    val image           = promotionalBanner.image?.let(::ImageDetails)
    val secondaryImage  = promotionalBanner.imageMobile?.let(::ImageDetails)

    val productSet      = promotionalBanner.productSet
    val product         = promotionalBanner.product
    val altProduct      = promotionalBanner.playableProduct
    private val hasAltProduct   = altProduct != null
    /**
     * The playable product wins when both are set; this is null only when the banner has neither.
     */
    private val primaryProduct  = altProduct ?: product

    /**
     * Uses the product's channel identity and falls back to the playable product's when the
     * product, its channel or its identity is missing.
     */
    val trackingInfo    = ChannelModelFactory.channelModelOf(product?.channel?.identity ?: altProduct?.channel?.identity)

    /**
     * Id, code and favorite flag come from product only; with no product, favoritable is false.
     */
    val productId       = promotionalBanner.product?.id
    val productCode     = promotionalBanner.product?.getRootTitle()

    val favoritable     = promotionalBanner.product?.getRootFavorited() ?: false

    /**
     * Only banners with a playable product get a play tile. primaryProduct is then that playable
     * product, so the action is always set.
     */
    val playButton: Tile? = when {
        hasAltProduct -> Tile(i18N.translate(TranslationKeys.PROMOTIONALBANNER_PLAY_BUTTON_LABEL)).apply {
                             iconSelector = IconSelector(IconTypes.playStroked, IconTypes.playFilled)
                             caption = HorizontalAlignments.left
                             primaryProduct?.let {
                                 action = ClickEventFactory.productEvent(it, position)
                             }
                         }
        else          -> null
    }

    /**
     * This tile is always created, even when its action ends up null.
     */
    val primaryButton: Tile? = Tile.factory.create(
        i18N.translate(TranslationKeys.PROMOTIONALBANNER_MORE_INFO_LABEL),
        IconTypes.longArrowRight,
        HorizontalAlignments.right,
        IconTypes.longArrowRightHighlighted
    ).apply {
        // A product set takes precedence: with one, the tile opens the set. Otherwise it opens the
        // primary product, and with neither the action stays null.
        action = productSet?.let {
                     ClickEventFactory.featuredProductSetEvent(it, position)
                 } ?: primaryProduct?.let {
                     ClickEventFactory.featuredProductEvent(it, position)
                 }
    }

    val favoriteToggle: ToggleLabel? = when {
        // Shown only when the product has a root title. Both events target primaryProduct, which
        // is the playable product when there is one; true is passed for the add event and false
        // for the remove event.
        productCode != null -> ToggleLabel(i18N.translate(TranslationKeys.PRODUCTBANNER_FAVORITEBUTTON_ADD_TO_FAVORITES_LABEL),
                                           i18N.translate(TranslationKeys.PRODUCTBANNER_FAVORITEBUTTON_REMOVE_FROM_FAVORITES_LABEL),
                                           primaryProduct?.let { ClickEventFactory.heroEvent(true,  it, position) },
                                           primaryProduct?.let { ClickEventFactory.heroEvent(false, it, position) })
        else                -> null
    }

    override val action = ContentTypeResolver.resolve(promotionalBanner.typeName)
}
