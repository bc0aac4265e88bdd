/*
 * A filter tab built from a ProductSetFilter. The filter id becomes the key, or an empty string
 * when the id is null, and the filter label is styled as a category filter.
 */
package app.products

import com.tv5.common.models.products.ProductSetFilter
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys

class ProductFilterTab(filter: ProductSetFilter): FilterTab() {
    override val key = filter.id.orEmpty()

    override val label =
        StyledLabel(filter.label, TextKeys.productSetGridCategoryFilterLabel)
}
