package deferred

import flow.Flow

object Publishers {

    fun <T> just(value: T? = null): CompletableValue<T> = BehaviorSubject(value)

    /**
     * A subject with no value yet; subscribers get the first value set on it.
     */
    fun <T> justWithDefault(): CompletableValue<T> = BehaviorSubject()

    /** A subject with no value yet, for values that may stay unknown (null). */
    fun <T> nullable(): CompletableValue<T> = BehaviorSubject()

    /** A subject holding value, that the caller changes later. */
    fun <T> completableOf(value: T): CompletableValue<T> = just(value)

    fun <T> publisherOf(value: T): CompletableValue<T> = just(value)

    /**
     * Holds the value and stays open, so subscribers get it and never a completion.
     */
    fun <T> emptyDeferred(value: T): Flow<T> = just(value)

    /**
     * Holds the value and is already complete: subscribers get the value, then the completion.
     */
    fun <T> completedDeferred(value: T): Flow<T> = just(value).apply { complete() }

    /**
     * The error is stored on a subject with a null value, so subscribers receive only the error.
     */
    fun <T> error(throwable: Throwable): Flow<T> = just<T>().apply { completeExceptionally(throwable) }

    /**
     * Emits exactly one item, the value itself, even if it is a collection.
     */
    fun fromIterable(value: Any?): Flow<Any?> = IterablePublisher(listOf(value))

    fun empty(): Flow<Any?> = EmptyPublisher()

}
