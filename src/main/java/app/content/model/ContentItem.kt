/*
 * Defines a content item with items, title and theme metadata, and its content equality: a match
 * needs another ContentItem with the same id, item count and, in order, isSameItem for each pair.
 */
package app.content.model

import ui.ArtworkModel
import app.strip.StripTheme
import binding.ActionModel
import binding.ContentReference

interface ContentItem: BlockItemViewModel {
    val items: List<*>
    val title: ActionModel
    val metadata: StripTheme

    override fun isContentEqual(other: ContentReference): Boolean {
        if (other is ContentItem) {
            if (this.id != other.id) {
                return false
            }
            if (this.items.size != other.items.size) {
                return false
            }
            // Elements here must be ArtworkModel and the other's ContentReference, or the casts
            // throw.
            this.items.forEachIndexed { index, item ->
                val thisTile: ArtworkModel = item as ArtworkModel
                if (!thisTile.isSameItem(other.items[index] as ContentReference)) {
                    return false
                }
            }
            return true
        }
        return false
    }
}
