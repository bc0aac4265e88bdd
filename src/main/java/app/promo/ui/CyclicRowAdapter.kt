/*
 * Lets a row offer many more positions than it has items by cycling through the real list.
 * setItems fills the list, and until it is called every position is empty.
 */
package app.promo.ui

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.Presenter

class CyclicRowAdapter(
    presenter: Presenter,
    private val itemCount: Int
) : ArrayObjectAdapter(presenter) {

    /**
     * Kept beside the base list so that get() can check for an empty list and use the real count.
     */
    private var items: List<Any> = emptyList()

    // Reports a fixed size and wraps positions around the real items.
    override fun get(index: Int): Any? {
        return if (items.isEmpty()) {
            null
        } else {
            // For example, with 3 items, index 7 gives 7 % 3 = 1, the second item; an empty list
            // yields null at every position while size() still reports itemCount.
            super.get(index % items.size)
        }
    }

    override fun size(): Int {
        // If itemCount is below the real count, items past it are never reached.
        return itemCount
    }

    fun setItems(items: List<Any>) {
        this.items = items
        clear()
        items.forEach {
            add(it)
        }
    }
}
