/*
 * Builds the extras block of a product page as a list of sections. The first section gathers the
 * product's orphan extras under a translated title. One more section follows for each extra group,
 * in the order the product returns them. Each product becomes a landscape tile presenter through
 * PresenterFactory, using the shared translator and channel context. hasExtras is true only when
 * at least one section has tiles.
 */
package app.product.blocks

import app.graphql.model.ChannelContent
import app.graphql.model.ContentTypeResolver
import app.graphql.model.TypedContent
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.promo.model.ContentBlock
import app.strip.StripThemes
import app.translations.TranslationKeys
import com.tv5.common.models.blocks.ArtisanBlocksProductExtrasContent
import com.tv5.common.models.products.Product
import domain.program.PresenterFactory
import domain.program.ProductPresenter
import app.i18n.Translator

internal class ExtrasBlockPresenter constructor(
  block: ArtisanBlocksProductExtrasContent,
  i18N: Translator,
  private val context: ChannelContent
) : ContentBlock() {

  private val strings: Translator = i18N

  /**
   * With no extras product, sections is empty and hasExtras is false. Otherwise sections always
   * holds at least the orphan-extras section, even when that section has no tiles.
   */
  val sections: Array<ExtraSectionPresenter> = block.extrasProduct?.let { product: Product ->
    this.buildSections(product = product, translator = i18N)
  } ?: arrayOf<ExtraSectionPresenter>()

  val hasExtras: Boolean = this.sections.any { it.hasTiles }

  override val action: TypedContent = ContentTypeResolver.resolve(block.typeName)

  private fun createTilePresenters(
    products: Array<Product>?,
    translator: Translator,
    context: ChannelContent
  ): Array<ProductPresenter> = when {
    // A null product list gives an empty tile array rather than null, so hasTiles on the section
    // is always defined.
    products == null -> arrayOf()
    else -> products.map { product: Product ->
      PresenterFactory.createPresenter(
        product = product,
        i18N = translator,
        theme = StripThemes.landscape,
        context = context
      )
    }.toTypedArray()
  }

  private fun buildSections(
    product: Product,
    translator: Translator
  ): Array<ExtraSectionPresenter> = buildList {
    add(
      ExtraSectionPresenter(
        label = StyledLabel(
          text = translator.translate(TranslationKeys.PRODUCT_EXTRAS_TITLE),
          style = TextKeys.stripTitle
        ),
        tilePresenters = this@ExtrasBlockPresenter.createTilePresenters(
          products = product.orphanExtras(),
          translator = translator,
          context = this@ExtrasBlockPresenter.context
        )
      )
    )

    // Group sections use the group's own title with tile-title styling, not a translated key. A
    // null itemPeople list gives no tiles, and items without a product are dropped; for example,
    // three items with one null product give two tiles.
    product.extraGroups()?.forEach { extraGroup ->
      add(
        ExtraSectionPresenter(
          label = StyledLabel(text = extraGroup.getTitle(), style = TextKeys.tileTitle),
          tilePresenters = this@ExtrasBlockPresenter.createTilePresenters(
            products = extraGroup.itemPeople?.mapNotNull {
              it.getProduct()
            }?.toTypedArray() ?: arrayOf(),
            translator = translator,
            context = this@ExtrasBlockPresenter.context
          )
        )
      )
    }
  }.toTypedArray()

}
