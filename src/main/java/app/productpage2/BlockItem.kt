/*
 * Adapts four kinds of page block or tile into one ExtendedSummaryViewModel holding a title, a
 * summary and an id. Each secondary constructor reads its source's fields, converts them with
 * toLabel or toRichText, and passes them on to the primary constructor.
 */
package app.productpage2

import binding.BindingText
import domain.program.ProductTileItem
import app.channel.blocks.ChannelBannerItem
import app.product.blocks.ProductBannerBlock
import app.products.ProductSetBannerBlock
import app.mapping.toLabel
import app.mapping.toRichText
import components.PosterInfo

class BlockItem(
        override val title: BindingText,
        override val summary: BindingText,
        override val id: String) : ExtendedSummaryViewModel {
    /**
     * The id here is the block's status text, not a link or slug.
     */
    constructor(presenter: ProductBannerBlock) : this(
            title = presenter.label.toLabel(),
            summary = presenter.summaryLabels.toRichText(""),
            id = presenter.getStatusText().toString())

    /**
     * The tile's subtitle becomes the title and its title label becomes the summary; a null
     * subtitle gives an empty PosterInfo title.
     */
    constructor(presenter: ProductTileItem) : this(
            title = presenter.subtitleLabel?.toLabel() ?: PosterInfo(),
            summary = presenter.titleLabel.toLabel(),
            id = presenter.url.toString())

    constructor(presenter: ProductSetBannerBlock) : this(
        title = presenter.label.toLabel(),
        summary = presenter.getInfoDescriptions().toRichText(""),
        id = presenter.getLink())

    /**
     * The id prefers the slug and falls back to the block's type when the slug is null.
     */
    constructor(presenter: ChannelBannerItem) : this(
            title = presenter.label.toLabel(),
            summary = presenter.imageSource.toLabel(),
            id = presenter.slug ?: presenter.action.toString())
}
