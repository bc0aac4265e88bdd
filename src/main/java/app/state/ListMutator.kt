package app.state

class ListMutator : ListState() {
    fun appendItem(item: Any?) = appendAll(listOf(item))

    /**
     * Going through update means concurrent appends are retried rather than lost.
     */
    fun appendAll(value: List<Any?>): List<Any?> = update { it + value }

    fun prependItem(item: Any?) = prependAll(listOf(item))

    fun prependAll(value: List<Any?>): List<Any?> = update { it - value }
}
