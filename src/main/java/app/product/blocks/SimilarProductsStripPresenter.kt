/*
 * Prepares the similar-products strip: a theme chosen from the block's theme name, a translated
 * title, and one tile presenter per product built with that theme. The title text is also passed
 * to each tile presenter as its label.
 */
package app.product.blocks

import app.graphql.model.ChannelContent
import app.graphql.model.ContentTypeResolver
import app.graphql.model.TypedContent
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.promo.model.ContentBlock
import app.strip.StripTheme
import app.strip.StripThemes
import app.translations.TranslationKeys
import com.tv5.common.models.blocks.ArtisanBlocksProductSimilarProductsStripContent
import app.i18n.Translator
import domain.program.PresenterFactory
import domain.program.ProductPresenter

class SimilarProductsStripPresenter constructor(
  block: ArtisanBlocksProductSimilarProductsStripContent,
  i18N: Translator,
  private val context: ChannelContent
) : ContentBlock() {

  private val strings: Translator = i18N

  /**
   * An unknown or unset theme name falls back to the landscape theme given as defaultStripTheme.
   */
  val category: StripTheme = StripThemes.findThemeOrDefault(
    name = block.theme,
    defaultStripTheme = StripThemes.landscape
  )

  private val categoryName: String = this.category.name

  override val label: StyledLabel = StyledLabel(
    text = i18N.translate(TranslationKeys.PRODUCT_SIMILAR_PRODUCTS_TITLE),
    style = TextKeys.stripTitle
  )

  /**
   * label must be initialised before this property, since each tile reads label.text. If label
   * were declared below, the tiles would receive null.
   */
  val tilePresenters: Array<ProductPresenter> = block.getProducts().map { product ->
    PresenterFactory.createPresenter(
      product = product,
      i18N = this.strings,
      theme = this.category,
      context = this.context,
      label = this.label.text
    )
  }.toTypedArray()

  private val hasItems: Boolean = this.tilePresenters.isNotEmpty()

  override val action: TypedContent = ContentTypeResolver.resolve(block.typeName)

}
