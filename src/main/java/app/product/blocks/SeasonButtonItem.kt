/*
 * Season selector entry pairing the season's number with a translated button label.
 */
package app.product.blocks

import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.translations.TranslationKeys
import app.i18n.Translator
import com.tv5.common.models.products.Product

class SeasonButtonItem(
    season: Product,
    seasonSize: Int,
    i18n: Translator,
) : ProductBlockPresenter() {
    override val season: Int? = season.seasonNumber
    /**
     * The seasonSize placeholder is filled with the count as text, so 3 seasons pass "3".
     */
    override val label: StyledLabel = StyledLabel(
        i18n.translate(
            TranslationKeys.PRODUCTBANNER_SEASONSBUTTON_LABEL,
            "seasonSize" to seasonSize.toString()
        ),
        TextKeys.productPlayableProductsStripDropdownLabel
    )
}
