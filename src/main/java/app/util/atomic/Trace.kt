/*
 * Event sink for atomic references; record does nothing unless overridden, and NoOpTrace has one
 * shared instance.
 */
package app.util.atomic

abstract class Trace {
    open fun record(event: Any) {
        // no-op
    }

    class NoOpTrace
    private constructor() : Trace() {
        companion object {
            val instance = NoOpTrace()
        }
    }
}
