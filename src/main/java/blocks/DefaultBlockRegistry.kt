package blocks

import dispatch.BlockRegistry
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import threads.startThread

/**
 * Runs each block on a background worker thread; workers are daemon threads, reused while busy
 * blocks keep coming.
 */
class DefaultBlockRegistry : BlockRegistry {
    private val executor: ExecutorService = Executors.newCachedThreadPool { runnable ->
        startThread(start = false, daemon = true, name = "block-registry") { runnable.run() }
    }

    override fun dispatch(block: () -> Unit) {
        executor.execute(block)
    }
}
