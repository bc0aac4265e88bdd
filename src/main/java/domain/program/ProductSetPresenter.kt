/*
 * Presents a product set as a view-more tile. It passes no product to the base presenter, so
 * product-derived values such as availability, trailer label, url and the third action stay null.
 * It supplies its own title, header, view-more icon, subtitle and tile style instead. Click events
 * are produced only on the home page.
 */
package domain.program

import analytics.ActionTag
import analytics.ClickEvent
import analytics.ClickEventFactory
import analytics.ClickTypes.INSTANCE as ClickTypes
import app.graphql.model.ChannelContent
import app.graphql.model.PageTypes.INSTANCE as PageTypes
import app.i18n.Translator
import app.model.HorizontalAlignments.INSTANCE as HorizontalAlignments
import app.model.Icon
import app.model.IconSelector
import app.model.IconTypes.INSTANCE as IconTypes
import app.model.ImageDetails
import app.model.StyledLabel
import app.model.Tile
import app.model.TextKeys.INSTANCE as TextKeys
import app.model.TileStyles
import app.product.ProductCategory.INSTANCE as ProductCategory
import app.product.ProgramTypeResolver
import app.strip.StripTheme
import app.strip.StripThemes
import app.translations.TranslationKeys
import com.tv5.common.models.Channel
import com.tv5.common.models.products.ProductSet

class ProductSetPresenter(
        i18N: Translator,
        stripTheme: StripTheme,
        val productSet: ProductSet,
        blockContext: ChannelContent,
        position: Int?,
        val channel: Channel?
) : ProductPresenter(null, i18N, stripTheme, blockContext, position = position) {

    /**
     * Declared above viewMoreText, which compares the slug with this key during construction.
     */
    private val allContentsKey = "tous-les-contenus"
    private val productSetSlug = productSet.getSlug()
    private val channelName = channel?.name

    /**
     * Portrait strips get the portrait header, and all other strips get the landscape one.
     */
    override val header: StripHeader? = StripHeaderFactory.headerFor(stripTheme)
    override val title: StyledLabel? = StyledLabel(productSet.getTitle(), TextKeys.tileTitle)
    /**
     * Overridden because the base builder returns null when there is no product.
     */
    override val firstAction: ClickEvent? = buildAction(ClickTypes.poster)
    override val secondAction: ClickEvent? = buildAction(ClickTypes.title)

    /**
     * Must stay above viewMoreText, which reads it.
     */
    private val isRaltaTor = ProgramTypeResolver.typeOf(productSet.getContentType()) == ProductCategory.raltator
    /**
     * Unlike the base overlay, this one is always present and shows the view-more icon instead of
     * the play icon.
     */
    override val playbackInfo: Tile? = Tile(null).apply {
        caption = HorizontalAlignments.center
        iconSelector = IconSelector(IconTypes.viewMoreWhite, IconTypes.viewMoreWhiteHighlighted)
    }
    override val defaultBadge: Icon? = IconTypes.none

    /**
     * The raltator subtitle is used only when both the type is raltator and the slug equals
     * allContentsKey.
     */
    val viewMoreText = if (isRaltaTor && productSet.getSlug() == allContentsKey) {
        StyledLabel(translator.translate(TranslationKeys.STRIP_TILES_VIEW_MORE_RALTATOR_STRIP_TILE_SUBTITLE), TextKeys.tileSubtitle)
    } else {
        StyledLabel(translator.translate(TranslationKeys.STRIP_TILES_VIEW_MORE_STRIP_TILE_SUBTITLE), TextKeys.tileSubtitle)
    }

    override val image: ImageDetails? = null

    /**
     * Each promotional colour gets its matching view-more style, and every other theme falls back
     * to the plain one.
     */
    val theme = when (stripTheme) {
        StripThemes.promotionalBlue -> TileStyles.viewMorePromotionalBlue
        StripThemes.promotionalOrange -> TileStyles.viewMorePromotionalOrange
        StripThemes.promotionalTeal -> TileStyles.viewMorePromotionalTeal
        StripThemes.promotionalWhite -> TileStyles.viewMorePromotionalWhite
        else -> TileStyles.viewMore
    }

    /**
     * Tracked only on the home page. The event label is the view-more subtitle key, not the
     * raltator variant.
     */
    private fun buildAction(actionTag: ActionTag): ClickEvent? =
            when (context) {
                // Any other page, raltator pages included, gets no event.
                PageTypes.homePage -> ClickEventFactory.titledRailEvent(translator.translate(TranslationKeys.STRIP_TILES_VIEW_MORE_STRIP_TILE_SUBTITLE), productSet.getTitle(), actionTag, stripTheme, position)
                else -> null
            }

}
