/*
 * Builds the sign-up teaser strip from a blocks payload: a translated, styled title, one presenter
 * per product, a subscribe tile and a styled subscribe caption. The title is also handed to every
 * product presenter.
 */
package app.promo.model

import com.tv5.common.models.blocks.ArtisanBlocksCreateAccountTeaserStripContent
import app.graphql.model.ChannelContent
import app.graphql.model.ContentTypeResolver
import app.i18n.Translator
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.model.Tile
import domain.program.PresenterFactory
import app.strip.StripThemes
import app.translations.TranslationKeys

class CreateAccountTeaserBlock(
    block:       ArtisanBlocksCreateAccountTeaserStripContent,
    private val i18N:       Translator,
    private val context:    ChannelContent
): ContentBlock() {
    override val label          = StyledLabel(
        text  = i18N.translate(TranslationKeys.CREATE_ACCOUNT_TEASER_STRIP_TITLE),
        style = TextKeys.createAccountTeaserStripTitle
    )
    /**
     * Must stay below label: property initializers run top to bottom, so label.text has to be set
     * before the presenters are created. An empty product list gives an empty array.
     */
    val products        = block.products.map {
        PresenterFactory.createPresenter(it, i18N, StripThemes.landscapeViewed, context, false, label = this.label.text)
    }.toTypedArray()

    private val hasProducts     = !block.products.isEmpty()

    override val action = ContentTypeResolver.resolve(block.typeName)

    /**
     * The tile is built only from a translated button label, with no action attached here.
     */
    val subscribeButton = Tile.factory.create(
        i18N.translate(TranslationKeys.CREATE_ACCOUNT_TEASER_STRIP_SUBSCRIBE_BUTTON_LABEL)
    )

    val subscribeLabel  = StyledLabel(
        text  = i18N.translate(TranslationKeys.CREATE_ACCOUNT_TEASER_STRIP_SUBSCRIBE_LABEL),
        style = TextKeys.createAccountTeaserStripSubscribeLabel
    )
}
