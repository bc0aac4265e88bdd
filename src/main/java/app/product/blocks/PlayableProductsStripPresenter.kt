/*
 * Prepares the playable-products strip of a product page. It builds a title, one
 * landscape-with-summary tile presenter per product, season header models for sub-strips and an
 * optional featured season. Tiles are built through PresenterFactory with the shared translator
 * and channel context. All values are set once during construction, in declaration order.
 */
package app.product.blocks

import app.graphql.model.ChannelContent
import app.graphql.model.ContentTypeResolver
import app.graphql.model.TypedContent
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.product.isMovie
import app.promo.model.ContentBlock
import app.strip.StripThemes
import app.translations.TranslationKeys
import com.tv5.common.models.blocks.ArtisanBlocksProductPlayableProductsStripContent
import domain.program.PresenterFactory
import domain.program.ProductPresenter
import app.i18n.Translator

class PlayableProductsStripPresenter constructor(
  block: ArtisanBlocksProductPlayableProductsStripContent,
  i18N: Translator,
  private val context: ChannelContent
) : ContentBlock() {

  private val strings: Translator = i18N

  /**
   * For a movie root product, the title is its category label, which may be null. For anything
   * else, including a missing root product, the translated strip title is used.
   */
  private fun resolveTitle(
    content: ArtisanBlocksProductPlayableProductsStripContent
  ): String? = when {
    content.rootProduct?.isMovie() == true ->
      content.rootProduct.category?.label
    else -> strings.translateText(TranslationKeys.PRODUCT_PLAYABLE_PRODUCTS_STRIP_TITLE)
  }

  override val label: StyledLabel = StyledLabel(
    text = resolveTitle(block),
    style = TextKeys.productPlayableProductsStripTitle
  )

  /**
   * getProducts() must return a non-null list here, because the !! throws during construction
   * otherwise.
   */
  val tilePresenters: Array<ProductPresenter> = block.getProducts()!!.map { product ->
    PresenterFactory.createPresenter(
      product = product,
      i18N = strings,
      theme = StripThemes.landscapeWithSummary,
      context = context
    )
  }.toTypedArray()

  private val hasTiles: Boolean = block.getProducts()!!.isNotEmpty()

  /**
   * Only seasons with a name become sub-strips. For example, three seasons with one unnamed give
   * two sub-strips, so isSingle is false and hasItems is true.
   */
  val subStrips: Array<ProductBlockPresenter> =
    block.getSeasons()?.filter { it.seasonName != null }?.map<_, ProductBlockPresenter> { season ->
      SeasonHeaderModel(season = season, i18N = strings)
    }?.toTypedArray() ?: arrayOf()

  /**
   * featured is null when the block carries no season.
   */
  val featured: SeasonHeaderModel? =
    block.season?.let { season -> SeasonHeaderModel(season = season, i18N = strings) }

  val isSingle: Boolean = this.subStrips.size == 1

  val hasItems: Boolean = this.subStrips.isNotEmpty()

  val emptyTitle: StyledLabel = StyledLabel(
    text = i18N.translateText(TranslationKeys.PRODUCT_PLAYABLE_PRODUCTS_STRIP_EMPTY_SEASON_TITLE),
    style = TextKeys.none
  )

  private val showSort: Boolean = block.rootProduct?.isMovie() == false

  private val sortDownLabel = StyledLabel(
    text = i18N.translateText(TranslationKeys.PRODUCT_PLAYABLE_PRODUCTS_STRIP_SORT_BUTTON_DOWN),
    style = TextKeys.none
  )

  private val sortUpLabel = StyledLabel(
    text = i18N.translateText(TranslationKeys.PRODUCT_PLAYABLE_PRODUCTS_STRIP_SORT_BUTTON_UP),
    style = TextKeys.none
  )

  override val action: TypedContent = ContentTypeResolver.resolve(block.typeName)

}
