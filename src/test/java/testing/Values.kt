package testing

import cancellation.CancellableScope
import deferred.subscribeCancellableWithError
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.reactivestreams.Publisher

/** The first value that [done] accepts (by default the first value), failing after 10 s without one or on an error. */
fun <T> Publisher<T>.first(done: (T) -> Boolean = { true }): T {
    val values = LinkedBlockingQueue<Result<T>>()
    subscribeCancellableWithError(CancellableScope(), { values.add(Result.success(it)) }, { values.add(Result.failure(it)) })
    while (true) {
        val value = values.poll(10, TimeUnit.SECONDS)!!.getOrThrow()
        if (done(value)) return value
    }
}
