/*
 * Builds a header content block from a header payload: optional texts become styled labels, and
 * two button tiles get translated captions, icons and their link URLs. The content type resolved
 * from the block's type name becomes the block's action.
 */
package ui.header

import app.graphql.model.ChannelContent
import app.graphql.model.ContentTypeResolver
import app.graphql.model.PageTypes.INSTANCE as PageTypes
import app.graphql.model.TypedContent
import app.i18n.Translator
import app.model.HorizontalAlignments.INSTANCE as HorizontalAlignments
import app.model.IconTypes.INSTANCE as IconTypes
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.model.Tile
import app.promo.model.ContentBlock
import app.translations.TranslationKeys
import analytics.ClickEventFactory
import com.tv5.common.models.blocks.ArtisanBlocksRaltatorHeaderContent

class RaltatorHeaderItem(
    block: ArtisanBlocksRaltatorHeaderContent,
    i18N: Translator,
    context: ChannelContent,
) : ContentBlock() {

    /**
     * Resolved once at construction; each read of action returns this stored value.
     */
    private val item = ContentTypeResolver.resolve(block.typeName)

    /**
     * Each optional text stays null when its source field is null, so no empty label is built;
     * description and descriptionMobile share one text style.
     */
    private val title = block.catchphrase?.let {
        StyledLabel(it, TextKeys.raltatorHeaderCatchphrase)
    }

    private val subtitle = block.description?.let {
        StyledLabel(it, TextKeys.raltatorHeaderText)
    }

    private val body = block.descriptionMobile?.let {
        StyledLabel(it, TextKeys.raltatorHeaderText)
    }

    private val juniorButton = Tile.factory.create(
        i18N.translate(TranslationKeys.RALTATOR_HEADER_RALTATOR_JUNIOR_BUTTON_LABEL),
        IconTypes.externalLink,
        HorizontalAlignments.right,
    )
    private val juniorLink = block.raltatorJuniorLinkUrl

    /**
     * Unlike the junior tile, this one also receives a highlighted icon variant as a fourth
     * argument.
     */
    private val knowMoreButton = Tile.factory.create(
        i18N.translate(TranslationKeys.RALTATOR_HEADER_KNOW_MORE_BUTTON_LABEL),
        IconTypes.longArrowRight,
        HorizontalAlignments.right,
        IconTypes.longArrowRightHighlighted,
    )
    private val knowMoreLink = block.knowMoreLinkUrl

    // Only tracked when the header is shown on the Raltator home page
    private val juniorBadge = when (context) {
        PageTypes.raltatorHomePage -> ClickEventFactory.sectionHeaderEvent(
            i18N.translate(TranslationKeys.RALTATOR_HEADER_RALTATOR_JUNIOR_BUTTON_LABEL),
        )

        else -> null
    }

    override val action: TypedContent? get() = item
}
