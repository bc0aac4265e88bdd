/*
 * Static helper that wraps an initial value in a new StateDelegate.
 */
package app.state;

public abstract class AtomicRefFactory {

    public static final <T> StateDelegate<T> wrap(T init) { return  new StateDelegate<>(init); }
}
