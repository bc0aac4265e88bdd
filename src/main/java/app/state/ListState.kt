package app.state

abstract class ListState {
    private val wrapper = AtomicRefWrapper<List<Any?>>(mutableListOf())

    val items: List<Any?>
        get() = wrapper.current()

    // Retries until the new list replaces the one it was computed from.
    protected fun update(block: (List<Any?>) -> List<Any?>): List<Any?> {
        val current = items
        // block may run several times under contention, so it must not have side effects.
        val new = block(current)

        return if (wrapper.compareAndSet(current, new)) {
            new
        } else update(block)
    }
}
