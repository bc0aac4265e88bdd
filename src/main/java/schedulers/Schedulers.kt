package schedulers

import android.os.Handler
import android.os.Looper
import dispatch.BlockRegistry

/**
 * Where flows run their work: main() posts each block to the main thread's looper.
 */
object Schedulers {
    private val mainRegistry = object : BlockRegistry {
        private val handler = Handler(Looper.getMainLooper())

        override fun dispatch(block: () -> Unit) {
            handler.post(block)
        }
    }

    fun main(): BlockRegistry = mainRegistry
}
