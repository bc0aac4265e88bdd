package dispatch

/**
 * Runs blocks of work, on the caller's thread or elsewhere depending on the registry.
 */
interface BlockRegistry {
    fun dispatch(block: () -> Unit)
}
