/*
 * Adapts a BiographyGroup into a content block with a titled label, a biography-group action and
 * one BiographyItemModel per source item.
 */
package app.product.blocks

import app.graphql.model.BlockContentTypes.INSTANCE as BlockContentTypes
import app.graphql.model.TypedContent
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.promo.model.ContentBlock
import com.tv5.common.models.products.BiographyGroup

class BiographyGroupModel(biographyGroup: BiographyGroup) : ContentBlock() {
    override val action: TypedContent = BlockContentTypes.biographyGroup

    override val label: StyledLabel =
        StyledLabel(biographyGroup.title, TextKeys.productBiographyGroupItemTitle)

    /**
     * A null item list becomes an empty array, so hasItems() then returns false.
     */
    val items = biographyGroup.items?.map(::BiographyItemModel)?.toTypedArray() ?: arrayOf()

    /**
     * Computed once; the array's size cannot change afterwards, so the flag stays accurate.
     */
    private val itemsPresent = !items.isEmpty()

    fun hasItems(): Boolean = itemsPresent
}
