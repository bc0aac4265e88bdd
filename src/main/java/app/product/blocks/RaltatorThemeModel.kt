/*
 * Copies a theme's id and name into private fields.
 */
package app.product.blocks

import com.tv5.common.models.products.RaltatorTheme

class RaltatorThemeModel(theme: RaltatorTheme) {
    private val name = theme.id
    private val description = theme.name
}
