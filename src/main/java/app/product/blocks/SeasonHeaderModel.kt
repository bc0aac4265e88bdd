/*
 * Builds a season dropdown header for a product: a translated label with the season name filled
 * in, plus the season number.
 */
package app.product.blocks

import app.i18n.Translator
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.translations.TranslationKeys
import com.tv5.common.models.products.Product

class SeasonHeaderModel(season: Product, i18N: Translator) : ProductBlockPresenter() {

    /**
     * toString() means a null season name is filled in as the text "null".
     */
    override val label: StyledLabel =
        StyledLabel(
            i18N.translate(
                TranslationKeys.PRODUCT_PLAYABLE_PRODUCTS_STRIP_DROPDOWN_LABEL,
                "seasonName" to season.seasonName.toString()
            ),
            TextKeys.productPlayableProductsStripDropdownLabel
        )

    /**
     * Null when the product carries no season number.
     */
    override val season: Int? = season.seasonNumber

}
