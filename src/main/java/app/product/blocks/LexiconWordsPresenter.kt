/*
 * Prepares the lexicon-words block of a playable product. It exposes the words, a translated title
 * and subtitle, back and skip navigation tiles, and a more/less toggle label. All text is
 * translated once at construction. The class is open, so subclasses can extend it.
 */
package app.product.blocks

import app.graphql.model.ContentTypeResolver
import app.graphql.model.TypedContent
import app.model.HorizontalAlignments.INSTANCE as HorizontalAlignments
import app.model.IconTypes.INSTANCE as IconTypes
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.model.Tile
import app.model.ToggleLabel
import app.promo.model.ContentBlock
import app.translations.TranslationKeys
import com.tv5.common.models.blocks.ArtisanBlocksProductLexiconWordsContent
import com.tv5.common.models.products.LexiconWord
import com.tv5.common.models.products.Product
import app.i18n.Translator

open class LexiconWordsPresenter(
  block: ArtisanBlocksProductLexiconWordsContent,
  i18N: Translator
) : ContentBlock() {

  override val action: TypedContent = ContentTypeResolver.resolve(block.typeName)

  override val label: StyledLabel = StyledLabel(
    text = i18N.translateText(TranslationKeys.PRODUCT_LEXICON_WORDS_TITLE),
    style = TextKeys.none
  )

  val product: Product? = block.playableProduct

  /**
   * collapsible is copied straight from openedByDefault, with no other logic applied.
   */
  val collapsible: Boolean = block.openedByDefault

  val words: Array<LexiconWord>? = product?.lexiconWords()

  /**
   * noWords covers a missing product, a null word list and an empty list, so callers need only one
   * check.
   */
  val noWords: Boolean = words == null || words.isEmpty()

  val subtitle: StyledLabel = StyledLabel(
    text = i18N.translateText(TranslationKeys.PRODUCT_LEXICON_WORDS_SUBTITLE),
    style = TextKeys.none
  )

  /**
   * The back and skip tiles mirror each other: the back tile has a left arrow aligned left and the
   * skip tile a right arrow aligned right. Each is paired with a highlighted arrow icon.
   */
  val backButton: Tile = Tile.create(
      i18N.translateText(TranslationKeys.PRODUCT_LEXICON_WORDS_BACK_BUTTON_LABEL),
      IconTypes.longArrowLeft,
      HorizontalAlignments.left,
      IconTypes.longArrowLeftHighlighted
    )

  val skipButton: Tile = Tile.create(
    i18N.translateText(TranslationKeys.PRODUCT_LEXICON_WORDS_SKIP_BUTTON_LABEL),
    IconTypes.longArrowRight,
    HorizontalAlignments.right,
    IconTypes.longArrowRightHighlighted
  )

  /**
   * onText carries the "more" label and offText carries the "less" label.
   */
  val toggleButton: ToggleLabel = ToggleLabel(
    onText = i18N.translateText(TranslationKeys.PRODUCT_LEXICON_WORDS_TOGGLE_BUTTON_MORE_LABEL),
    offText = i18N.translateText(TranslationKeys.PRODUCT_LEXICON_WORDS_TOGGLE_BUTTON_LESS_LABEL)
  )
}
