/*
 * Wraps a TraceAtomicRef obtained from AtomicFactory behind typed accessors for reading, swapping
 * and compare-and-set. Values come back through unchecked casts to T, so each result has whatever
 * type callers stored. The setOrThrow variants turn a failed compare-and-set into a
 * ConcurrentModificationException.
 */
package app.state;

import java.util.ConcurrentModificationException;

import app.util.atomic.AtomicFactory;
import app.util.atomic.TraceAtomicRef;

public final class AtomicRefWrapper<T> {

    private final TraceAtomicRef reference;

    public AtomicRefWrapper(T init) {
        this.reference = AtomicFactory.Companion.create(init);
    }

    public final boolean compareAndSet(T expected, T newValue) { return reference.compareAndSet(expected, newValue);  }

    @SuppressWarnings("unchecked")
    public final T read(T newValue) { return (T) reference.getAndSet(newValue); }

    @SuppressWarnings("unchecked")
    public final T current() { return (T) reference.getValue(); }

    public final T getCurrent() { return current(); }

    public final void setOrThrow(T expectedValue, T newValue) { setOrThrowWithMessage(expectedValue, newValue, null); }

    public final void setOrThrowWithMessage(T expectedValue, T newValue, kotlin.jvm.functions.Function0<?> lazyMessage) {
        if (!compareAndSet(expectedValue, newValue)) {
            // The value is re-read after the failed swap, so the message may show a later value
            // than the one that made it fail. The lazy text is appended on a new line only when a
            // supplier is given; a supplier returning null adds the text null.
            T current_state = current();

            String extended;

            if (lazyMessage != null) {
                extended = "\n" + lazyMessage.invoke();
            } else {
                extended = null;
            }

            if (extended == null) { extended = ""; }

            String error_message = "(" + this + ") Unable to set " + newValue + " to AtomicReference. Possible Race Condition. Expected value " + expectedValue + " was " + current_state + ". " + extended;

            throw new ConcurrentModificationException(error_message);

        }
    }

}
