/*
 * Turns one product set filter option into a checkbox placeholder labelled with its label, and
 * keeps its value as the name.
 */
package raltator.productset

import com.tv5.common.models.products.RaltatorProductSetOptionValue
import app.model.InputTypes.INSTANCE as InputTypes
import app.model.PlaceholderItem

class FilterOptionValue(filter: RaltatorProductSetOptionValue) {
    private val option = PlaceholderItem(filter.label, InputTypes.checkbox)

    private val name = filter.value
}
