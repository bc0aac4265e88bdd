/*
 * Presenter for a tile in the strip of products the user has viewed. Everything is built at
 * construction: title, season subtitle, an episode-number label, watch progress, a long-press icon
 * and a tooltip. Of the properties here, only title, image and defaultBadge override the parent,
 * and defaultBadge is always no icon.
 */
package domain.program

import app.graphql.model.ChannelContent
import app.model.Icon
import app.model.IconTypes.INSTANCE as IconTypes
import app.model.ImageDetails
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.product.getEpisodeNumber
import app.product.getProgressLabel
import app.product.getWatchPercent
import app.strip.StripTheme
import app.translations.TranslationKeys
import com.tv5.common.models.products.Product
import app.time.DurationFormatter as EpisodeNumberFormatter
import app.i18n.Translator

class UserViewedProductItem(
    product: Product,
    i18N: Translator,
    theme: StripTheme,
    context: ChannelContent,
    position: Int?,
    label: String?
) : ProductPresenter(product, i18N, theme, context, position = position, label = label) {

    private val titleLabel = product.title?.let { StyledLabel(it, TextKeys.tileTitle) }
    override val image = product.mainLandscapeImage?.let { ImageDetails(it) }
    private val style: Icon = IconTypes.none
    private val ownerLabel = StyledLabel(product.shortSummary, TextKeys.productSummary)
    val subtitleLabel = product.season?.title?.let { StyledLabel(it, TextKeys.tileSubtitle) }
    /**
     * The episode number is converted to Int and formatted by the formatter imported as
     * EpisodeNumberFormatter; the label is null when the product has no episode number.
     */
    val durationLabel = product.getEpisodeNumber()?.let {
        StyledLabel(EpisodeNumberFormatter.format(it.toInt()), TextKeys.productDuration)
    }
    val progress = product.getWatchPercent()
    private val ratingLabel = StyledLabel(
        product.getProgressLabel(),
        TextKeys.productDuration
    )
    val accessibleStyle: Icon = IconTypes.longPressIcon
    val tooltipLabel = StyledLabel(
        i18N.translateOptional(TranslationKeys.USER_VIEWED_PRODUCTS_STRIP_TOOLTIP_TEXT),
        TextKeys.none
    )

    /**
     * Returns the title built at construction, which is null when the product has no title.
     */
    override val title: StyledLabel?
        get() = titleLabel

    override val defaultBadge: Icon get() = style
}
