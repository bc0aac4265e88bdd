package deferred

import android.os.Looper
import androidx.lifecycle.LiveData
import cancellation.CancellableTree
import org.reactivestreams.Publisher

/**
 * A LiveData that follows a flow while it has active observers: it subscribes when it becomes
 * active and cancels the subscription when it becomes inactive. Values from other threads are
 * posted to the main thread.
 */
class PageEvent<T>(private val flow: Publisher<T>) : LiveData<T>() {

    private val job = CancellableTree()

    override fun onActive() {
        flow.subscribeCancellable(job.createScope()) {
            if (Looper.myLooper() == Looper.getMainLooper()) value = it else postValue(it)
        }
    }

    override fun onInactive() {
        job.createScope()
    }

    companion object {
        fun <T> fromFlow(flow: Publisher<T>): LiveData<T> = PageEvent(flow)
    }
}
