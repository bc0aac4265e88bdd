/*
 * Static helpers that forward their argument to completedDeferred or emptyDeferred on
 * Publishers.INSTANCE and return the resulting Flow.
 */
package deferred;

import flow.Flow;

public abstract class DeferredKt {
    public static final Flow CompletedDeferred(Object obj) {
        Publishers publishers = Publishers.INSTANCE;
        return publishers.completedDeferred(obj);
    }

    public static final Flow EmptyDeferred(Object obj) {
        Publishers publishers = Publishers.INSTANCE;
        return publishers.emptyDeferred(obj);
    }
}
