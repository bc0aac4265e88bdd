package deferred;

/**
 * Adds normal or exceptional completion to a value that can also be set.
 */
public interface CompletableValue extends MutableValue {
    void complete();

    void completeExceptionally(Throwable th);

    Object getValue();

    @Override
    void setValue(Object obj);
}
