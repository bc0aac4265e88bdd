/*
 * Copies a category's id and name into private fields.
 */
package app.product.blocks

import com.tv5.common.models.products.RaltatorCategory

class RaltatorCategoryModel(category: RaltatorCategory) {
    private val name = category.id
    private val description = category.name
}
