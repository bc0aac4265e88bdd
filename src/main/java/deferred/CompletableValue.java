/*
 * Writable value that can also be completed, normally or with a Throwable.
 */
package deferred;

public interface CompletableValue<T> extends MutableValue<T> {
    void complete();

    void completeExceptionally(Throwable th);

    T getValue();

    @Override
    void setValue(T obj);
}
