/*
 * Wraps one biography group item as styled labels and an optional image.
 */
package app.product.blocks

import app.model.ImageDetails
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import com.tv5.common.models.products.BiographyGroupItem

class BiographyItemModel(item: BiographyGroupItem) {
    /**
     * Holds the item's body text under the summary key.
     */
    private val name = StyledLabel(item.body, TextKeys.productBiographyGroupItemSummary)
    /**
     * Null when the item has no image.
     */
    val image = item.image?.let(::ImageDetails)
    val subtitle = StyledLabel(item.name, TextKeys.productBiographyGroupItemName)
    /**
     * Uses the same title key as the group's own label.
     */
    val detail = StyledLabel(item.title, TextKeys.productBiographyGroupItemTitle)
}
