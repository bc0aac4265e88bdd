package app.state;

import java.util.ConcurrentModificationException;

import app.util.atomic.AtomicFactory;
import app.util.atomic.TraceAtomicRef;

public final class AtomicRefWrapper {

    private final TraceAtomicRef reference;

    public AtomicRefWrapper(Object init) {
        this.reference = AtomicFactory.create(init);
    }

    public final boolean compareAndSet(Object expected, Object newValue) { return reference.compareAndSet(expected, newValue);  }

    /**
     * Hands newValue to getAndSet and returns what that call gives back, so calling this changes
     * the stored value.
     */
    public final Object read(Object newValue) { return reference.getAndSet(newValue); }

    public final Object current() { return reference.getValue(); }

    public final void setOrThrow(Object expectedValue, Object newValue) { setOrThrowWithMessage(expectedValue, newValue, null); }

    /**
     * lazyMessage is invoked only when the compare-and-set fails, so building the text costs
     * nothing on success.
     */
    public final void setOrThrowWithMessage(Object expectedValue, Object newValue, kotlin.jvm.functions.Function0 lazyMessage) {
        if (!compareAndSet(expectedValue, newValue)) {
            // Read after the failed swap, so this can already differ from the value that made it
            // fail.
            Object current_state = current();

            String extended;

            if (lazyMessage != null) {
                extended = "\n" + lazyMessage.invoke();
            } else {
                extended = null;
            }

            // Null here only when no lazyMessage was given; the message then ends with ". ".
            if (extended == null) { extended = ""; }

            String error_message = "(" + this + ") Unable to set " + newValue + " to AtomicReference. Possible Race Condition. Expected value " + expectedValue + " was " + current_state + ". " + extended;

            throw new ConcurrentModificationException(error_message);

        }
    }

}
