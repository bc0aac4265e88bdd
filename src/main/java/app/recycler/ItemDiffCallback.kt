/*
 * Lets DiffUtil compare list items by delegating identity to isSameItem and content equality to
 * hasSameContentAs on the old item, and exposes the same checks as public helpers.
 */
package app.recycler

import androidx.recyclerview.widget.DiffUtil
import binding.ContentReference

class ItemDiffCallback : DiffUtil.ItemCallback<ContentReference>() {
    override fun areItemsTheSame(
        oldItem: ContentReference, newItem: ContentReference
    ): Boolean {
        return isSameItem(oldItem, newItem)
    }

    override fun areContentsTheSame(
        oldItem: ContentReference, newItem: ContentReference
    ): Boolean {
        return isSameContent(oldItem, newItem)
    }

    /**
     * Both checks are called on the old item, never on the new one.
     */
    fun isSameItem(oldItem: ContentReference, newItem: ContentReference): Boolean {
        return oldItem.isSameItem(newItem)
    }

    fun isSameContent(oldItem: ContentReference, newItem: ContentReference): Boolean {
        return oldItem.hasSameContentAs(newItem)
    }
}
