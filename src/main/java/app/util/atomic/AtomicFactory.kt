/*
 * Creates TraceAtomicRef instances, either with the shared no-op trace, which records nothing, or
 * with a given Trace.
 */
package app.util.atomic

abstract class AtomicFactory {
    companion object {
        fun create(value: Any?): TraceAtomicRef {
            return createWithTrace(value, Trace.NoOpTrace.instance)
        }

        fun createWithTrace(value: Any?,
                            trace: Trace
        ): TraceAtomicRef {
            return TraceAtomicRef(value, trace)
        }
    }
}
