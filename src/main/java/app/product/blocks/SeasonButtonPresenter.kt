/*
 * Builds the single-season button label by passing the season size as the seasonSize parameter
 * into a translated template. It also exposes the season product's seasonNumber, which may be
 * null.
 */
package app.product.blocks

import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.translations.TranslationKeys
import com.tv5.common.models.products.Product
import app.i18n.Translator

internal class SeasonButtonPresenter constructor(
  season: Product,
  seasonSize: Int,
  i18N: Translator
) : ProductBlockPresenter() {

  override val label: StyledLabel = StyledLabel(
    text = i18N.translateWith(
      key = TranslationKeys.PRODUCTBANNER_SINGLESEASONBUTTON_LABEL,
      parameters = "seasonSize".to(that = seasonSize.toString())
    ),
    style = TextKeys.productPlayableProductsStripDropdownLabel
  )

  override val season: Int? = season.seasonNumber
}
