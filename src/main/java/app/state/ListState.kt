package app.state

abstract class ListState<T> {
    private val wrapper = AtomicRefWrapper<List<T>>(mutableListOf())

    val items: List<T>
        get() = wrapper.current()

    // Retries until the new list replaces the one it was computed from.
    protected fun update(block: (List<T>) -> List<T>): List<T> {
        val current = items
        // block may run several times under contention, so it must not have side effects.
        val new = block(current)

        return if (wrapper.compareAndSet(current, new)) {
            new
        } else update(block)
    }
}
