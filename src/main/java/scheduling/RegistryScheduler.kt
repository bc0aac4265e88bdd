package scheduling

import dispatch.BlockRegistry
import dispatch.ExtendedBlockRegistry

/**
 * Dispatches blocks through registry and runs them there one at a time, in the order given.
 */
class RegistryScheduler(private val registry: BlockRegistry) : BlockRegistry {
    private val serialQueue = ExtendedBlockRegistry()

    override fun dispatch(block: () -> Unit) {
        registry.dispatch { serialQueue.execute(block) }
    }
}
