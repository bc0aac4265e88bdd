package dispatch

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger

/**
 * A serial queue: blocks run one at a time, in the order they were given. When the queue is idle
 * the block runs at once on the calling thread; a block given while another one runs (from inside
 * it or from another thread) is queued and run by the thread that is already draining the queue.
 */
class ExtendedBlockRegistry : BlockRegistry {
    private val blocks = ConcurrentLinkedQueue<() -> Unit>()
    private val pending = AtomicInteger()

    fun execute(block: () -> Unit) {
        blocks.add(block)
        if (pending.getAndIncrement() == 0) {
            var error: Throwable? = null
            do {
                try {
                    blocks.poll()?.invoke()
                } catch (t: Throwable) {
                    if (error == null) error = t else error.addSuppressed(t)
                }
            } while (pending.decrementAndGet() != 0)
            if (error != null) throw error
        }
    }

    operator fun invoke(block: () -> Unit) = execute(block)

    override fun dispatch(block: () -> Unit) = execute(block)
}
