/*
 * A filter tab with an empty key that shows the given placeholder text in the category-filter
 * style.
 */
package app.products

import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys

class PlaceholderFilterTab(placeholder: String): FilterTab() {
    override val key = ""

    override val label =
        StyledLabel(placeholder, TextKeys.productSetGridCategoryFilterLabel)

    companion object
}
