/*
 * Holds the shared state of a product tile: title, badges, availability notice, play overlay and
 * up to four click events. All of these are computed once during construction from the product,
 * the page context and the strip theme. Subclasses override the open values and must supply the
 * image, and a null product leaves every product-derived value null or false. Kotlin runs the
 * initialisers in declaration order, so each value must be declared after anything it reads.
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
import app.model.content.ChannelModelFactory
import app.model.content.CompoundItem
import app.model.content.CompoundItems
import app.product.isExtra
import app.product.isTrailer
import app.product.isWatchable
import app.product.resolveDisplayName
import app.strip.StripTheme
import app.time.DateFormats as DateFormatter
import app.time.Moment as DateTime
import app.time.Duration
import app.translations.TranslationKeys
import com.tv5.common.models.Program
import com.tv5.common.models.products.Product
import java.util.Locale

abstract class ProductPresenter(
        val product: Product?,
        protected val translator: Translator,
        val stripTheme: StripTheme,
        val context: ChannelContent,
        promoted: Boolean = true,
        val position: Int? = null,
        private val label: String? = null,
        private val highlighted: Boolean? = false
) {

    abstract val image: ImageDetails?

    open val title: StyledLabel? = buildTitle(product)

    open val header: StripHeader? = null

    private val slug: String? = product?.shortTitle

    // The play overlay is only shown for promoted products that can be watched.
    private val playable: Boolean = promoted && product != null && product.isWatchable()

    val availableUntil: StyledLabel? = product?.activeNonLinearProgram?.let { buildAvailableUntil(it) }
    val trailerLabel: StyledLabel? = if (product != null && product.isTrailer()) StyledLabel(translator.text(TranslationKeys.PRODUCTINFO_TRAILER), TextKeys.tileTitle) else null

    /**
     * Declared before both badges, which read it. Placed below them, it would still be unset when
     * the badges are computed.
     */
    private val channelType: CompoundItem = ChannelModelFactory.channelModelOf(product?.channel?.identity)

    open val channelBadge: Icon? = resolveChannelBadge(product, channelType)

    open val defaultBadge: Icon? = resolveDefaultBadge(channelType)

    /**
     * Built only when playable. The tile then gets a centred caption and play icons for the normal
     * and highlighted states.
     */
    open val playbackInfo: Tile? =
            if (playable) Tile(null).apply {
                caption = HorizontalAlignments.center
                iconSelector = IconSelector(IconTypes.playOverlay, IconTypes.playOverlayHighlighted)
            } else null

    /**
     * These are built here even when a subclass overrides them, because base initialisers always
     * run before subclass ones.
     */
    open val firstAction: ClickEvent? = buildAction(ClickTypes.poster)
    open val secondAction: ClickEvent? = buildAction(ClickTypes.title)
    val thirdAction: ClickEvent? = buildAction(ClickTypes.moreInfo)
    private val fourthAction: ClickEvent? = buildAction(ClickTypes.unknown)

    /**
     * The product id is used as the tile's url, which is null when there is no product.
     */
    val url: String? = product?.id


    /**
     * Maps the page type to its analytics event. The raltator product page ignores actionTag, so
     * every action there is the same detail event.
     */
    private fun buildAction(actionTag: ActionTag): ClickEvent? {
        // Without a product, no page gets an analytics event.
        if (product == null) return null
        return when {
            context == PageTypes.channelPage -> {
                // The channel page event carries the channel type name in lowercase, or an empty
                // string when the context has none.
                ClickEventFactory.productChannelEvent(product, context.channelType?.name?.lowercase(Locale.ROOT) ?: "", label, actionTag, stripTheme, position)
            }
            context == PageTypes.raltatorHomePage -> {
                ClickEventFactory.railProductEvent(product, label, actionTag, stripTheme, position)
            }
            context == PageTypes.raltatorProductPage -> {
                ClickEventFactory.productDetailEvent(product)
            }
            context == PageTypes.raltatorProductSetPage -> {
                ClickEventFactory.featuredTileEvent(product, label, actionTag, stripTheme, position, highlighted)
            }
            context == PageTypes.homePage -> {
                ClickEventFactory.catalogRailTileEvent(product, label, actionTag, stripTheme, position)
            }
            context == PageTypes.productSet -> {
                ClickEventFactory.tileEvent(product, label, actionTag, stripTheme, position)
            }
            context == PageTypes.productPage -> {
                // The product page event carries the context subtitle, or an empty string when
                // there is none.
                ClickEventFactory.productStripEvent(product, context.subtitle ?: "", label, actionTag, stripTheme, position)
            }
            else -> null
        }
    }

    private fun buildAvailableUntil(program: Program): StyledLabel? {
        // A program with no end date gets no availability notice.
        val endsAt = program.endsAt ?: return null
        val endDate = DateTime.fromIsoString(endsAt)
        // Only end dates less than ten days from now produce a notice, and the date shown is
        // twelve hours before the end. For example, a program ending in three days shows a date
        // two and a half days away, while one ending in fifteen days shows nothing.
        val availableUntilSoon = endDate < DateTime.now().plus(Duration.ofDays(10L))
        if (availableUntilSoon) {
            val notAvailableAfter = endDate.minus(Duration.ofHours(12L))
            val date = DateFormatter.format(notAvailableAfter, translator)
            return StyledLabel(translator.format(TranslationKeys.PRODUCTINFO_AVAILABLE_UNTIL, "date".to(date)), TextKeys.tileAvailableNotice)
        }
        return null
    }

    /**
     * Extra products never get a logo. The three listed channels map to strip-sized logos, and any
     * other channel yields null.
     */
    private fun resolveChannelBadge(product: Product?, channelType: CompoundItem): Icon? {
        if (product != null && product.isExtra()) return null
        return if (channelType == CompoundItems.tv5MondePlus()) IconTypes.channelLogoStripStreaming
        else if (channelType == CompoundItems.tv5()) IconTypes.channelLogoStripPrimary
        else if (channelType == CompoundItems.unis()) IconTypes.channelLogoStripSecondary
        else null
    }

    /**
     * Only the streaming channel gets a corner logo; every other channel gets the none icon rather
     * than null.
     */
    private fun resolveDefaultBadge(channelType: CompoundItem): Icon? {
        return if (channelType == CompoundItems.tv5MondePlus()) IconTypes.cornerChannelLogoStreaming
        else IconTypes.none
    }

    private fun buildTitle(product: Product?): StyledLabel? {
        // Null when there is no product or the product has no display name.
        val title = product?.resolveDisplayName() ?: return null
        return StyledLabel(title, TextKeys.tileTitle)
    }
}
