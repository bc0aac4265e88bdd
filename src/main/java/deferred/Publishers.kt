package deferred

import reactive.Flow

object Publishers {

    fun just(value: Any? = null): CompletableValue = BehaviorSubject(value)

    /**
     * The error is stored on a subject with a null value, so subscribers receive only the error.
     */
    fun error(throwable: Throwable): Flow<Any?> = just().apply { completeExceptionally(throwable) }

    /**
     * Emits exactly one item, the value itself, even if it is a collection.
     */
    fun fromIterable(value: Any?): Flow<Any?> = IterablePublisher(listOf(value))

    fun empty(): Flow<Any?> = EmptyPublisher()

}
