package app.search

import app.i18n.Translator
import app.model.ImageDetails
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.model.Tile
import app.translations.TranslationKeys
import com.tv5.common.models.products.ProductSet

/**
 * One theme found by a search: its title and image, and the button to its page.
 */
class ProductSetResultItem(productSet: ProductSet, i18n: Translator) {
    val slug: String = productSet.getSlug()
    val image: ImageDetails? = productSet.getImage()?.let { ImageDetails(it) }
    val title = StyledLabel(productSet.getTitle(), TextKeys.tileTitle)
    val action: Tile = Tile.factory.create(i18n.translate(TranslationKeys.SEARCH_PRODUCT_SETS_RESULTS_DETAILS_BUTTON_LABEL))
}
