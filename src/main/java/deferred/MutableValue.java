/*
 * A Flow whose current value callers can replace through setValue.
 */
package deferred;

import flow.Flow;

public interface MutableValue<T> extends Flow<T> {
    void setValue(T obj);
}
