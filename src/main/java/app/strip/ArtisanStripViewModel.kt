/*
 * Turns an artisan strip block into display data: a theme resolved from the block's theme name,
 * one presenter per product-set item, and header parts whose look depends on whether the theme is
 * promotional. Everything is computed once by property initializers, which run in declaration
 * order, so a value read by a later initializer, such as isPromotional or presenters, must stay
 * declared above it.
 */
package app.strip

import analytics.ClickEventFactory
import app.graphql.model.ChannelContent
import app.graphql.model.ContentTypeResolver
import app.graphql.model.TypedContent
import app.graphql.model.PageTypes.INSTANCE as PageTypes
import app.model.HorizontalAlignments.INSTANCE as HorizontalAlignments
import app.model.IconTypes.INSTANCE as IconTypes
import app.model.ImageDetails
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.model.Tile
import app.product.ProductCategory.INSTANCE as ProductCategory
import app.product.ProgramTypeResolver
import app.promo.model.ContentBlock
import com.tv5.common.models.blocks.ArtisanBlocksStripContent
import domain.program.PresenterFactory
import domain.program.ProductSetPresenter
import app.i18n.Translator

class ArtisanStripViewModel(private val block: ArtisanBlocksStripContent,
                            private val i18N: Translator,
                            private val context: ChannelContent) : ContentBlock() {
    private val isEmpty = block.productSet.getItems().size == 0
    /**
     * Unknown or null theme names fall back to the landscape theme.
     */
    val theme = StripThemes.findThemeOrDefault(block.theme, StripThemes.landscape)
    private val stripName = theme.name
    val heading = block.productSet.getSlug()
    val channelId = block.channel?.id
    private val headerModel = ProductSetPresenter(i18N, theme, block.productSet, context, block.productSet.getItems().size, block.channel)

    /**
     * True only with more than one page and at least one item, and a missing page count counts as
     * 0; e.g. totalPages 3 with 5 items gives true, while totalPages 1 gives false.
     */
    private val hasPagination: Boolean
        get() = (block.productSet.getPaginatedItems()?.metadata?.totalPages ?: 0) > 1 &&
                block.productSet.getItems().size != 0

    /**
     * The position passed to each presenter is its index in the item list.
     */
    private val presenters = Array(block.productSet.getItems().size) { index ->
        PresenterFactory.createPresenter(
            product = block.productSet.getItems()[index].product,
            i18N = i18N,
            theme = theme,
            context = context,
            promoted = ProgramTypeResolver.isNotDefaultType(block.productSet.getContentType()),
            position = index,
            label = block.productSet.getTitle(),
            highlighted = block.productSet.getItems()[index].hasActiveFilters
        )
    }

    // Paginated strips end with the product set presenter
    val items = if (hasPagination) presenters + headerModel else presenters
    /**
     * Depends on the resolved theme, so an unknown name, which falls back to LANDSCAPE, is never
     * promotional.
     */
    val isPromotional = stripName.startsWith("PROMOTIONAL_")
    private val isRounded = ProgramTypeResolver.typeOf(block.productSet.getContentType()) == ProductCategory.raltator
    val cta = block.productSet.getTitle().createCta(isPromotional)
    /**
     * Headline and image are only shown for promotional strips and stay null otherwise.
     */
    val title: StyledLabel? = if (isPromotional) block.productSet.getHeadline()?.let { StyledLabel(it, TextKeys.headline) } else null
    val image = if (isPromotional) block.productSet.getImagePresentator()?.let(::ImageDetails) else null
    val highlighted = block.productSet.getImagePresentatorIsRound()
    private val sectionTitle = StyledLabel(block.productSet.getTitle(), TextKeys.stripTitle)
    private val analytics = ContentTypeResolver.resolve(block.typeName)
    /**
     * Evaluated once at construction; a page type outside the three handled cases yields null.
     */
    private val analyticsTarget = buildRequest()

    override val action: TypedContent
        get() = analytics
    override val label: StyledLabel
        get() = sectionTitle

    // The click event depends on the page the strip is shown on
    private fun buildRequest() =
        when (context) {
            PageTypes.channelPage -> ClickEventFactory.channelRailEvent(block.productSet, block.channel)
            PageTypes.raltatorHomePage -> ClickEventFactory.railProductSetEvent(block.productSet)
            PageTypes.homePage -> ClickEventFactory.catalogProductSetEvent(block.productSet)
            else -> null
        }

    /**
     * Promotional strips get a plain tile from the title; others also get a right-aligned long
     * arrow icon and its highlighted variant.
     */
    private fun String.createCta(promotional: Boolean) =
            if (promotional)
                Tile.factory.create(this)
            else
                Tile.factory.create(this, IconTypes.longArrowRight, HorizontalAlignments.right, IconTypes.longArrowRightHighlighted)
}
