package deferred;

import flow.Flow;

/**
 * A Flow whose current value can be replaced through setValue.
 */
public interface MutableValue extends Flow {
    void setValue(Object obj);
}
