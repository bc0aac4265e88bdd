/*
 * Single-item calls wrap the item in a list; each call returns the list produced by
 * ListState.update.
 */
package app.state

class ListMutator<T> : ListState<T>() {
    fun appendItem(item: T) = appendAll(listOf(item))

    fun appendAll(value: List<T>): List<T> = update { it + value }

    fun removeItem(item: T) = removeAll(listOf(item))

    /**
     * Kotlin's list minus removes every occurrence of each given item, not just the first.
     */
    fun removeAll(value: List<T>): List<T> = update { it - value }
}
