/*
 * Wraps one volatile reference that is changed atomically through a field updater, reporting
 * getAndSet calls and successful compare-and-set calls to its Trace.
 */
package app.util.atomic

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class TraceAtomicRef(value: Any?, private val trace: Trace) {
    @Volatile
    var value: Any? = null
        private set

    fun getAndSet(newValue: Any?): Any? {
        val oldValue = VALUE_UPDATER.getAndSet(this, newValue)
        // Checking against the no-op singleton skips building the event string when nothing would
        // record it.
        if (trace != Trace.NoOpTrace.instance) {
            trace.record("getAndSet($newValue):$oldValue")
        }
        return oldValue
    }

    fun compareAndSet(expect: Any?, update: Any?): Boolean {
        return VALUE_UPDATER.compareAndSet(this, expect, update).also {
            // A failed compare-and-set leaves the value unchanged and records nothing.
            if (it && trace != Trace.NoOpTrace.instance) {
                trace.record("CAS($expect, $update)")
            }
        }
    }

    override fun toString(): String {
        return value.toString()
    }

    companion object {
        // Bound by name to the backing field of "value"
        private val VALUE_UPDATER: AtomicReferenceFieldUpdater<TraceAtomicRef, Any> =
            AtomicReferenceFieldUpdater.newUpdater(TraceAtomicRef::class.java, Any::class.java, "value")
    }

    /**
     * The initial value is written during construction through the private setter, without the
     * updater, and no trace event is recorded.
     */
    init {
        this.value = value
    }
}
