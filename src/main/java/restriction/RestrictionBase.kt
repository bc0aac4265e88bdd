/*
 * Common shape of a restriction: subclasses must supply an icon and a title label and may override
 * link and slug. The image comes from the product's main landscape image, or is null when there is
 * none.
 */
package restriction

import app.model.Icon
import app.model.ImageDetails
import app.model.StyledLabel
import app.model.Tile
import com.tv5.common.models.products.Product
import app.i18n.Translator

abstract class RestrictionBase(
    private val product: Product,
    private val i18N: Translator
){
    abstract val action: Icon
    abstract val content: StyledLabel
    open val link: Tile? = null
    open val slug: String? = null

    val image: ImageDetails? = product.mainLandscapeImage?.let {
        ImageDetails(it)
    }
}
