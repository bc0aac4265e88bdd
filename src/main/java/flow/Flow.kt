package flow

import org.reactivestreams.Publisher

/**
 * The app's stream type: a reactive-streams Publisher of T. Sources, subjects and operators all
 * implement it, and subscribers receive onSubscribe, then values, then at most one of
 * onComplete or onError.
 */
interface Flow<T> : Publisher<T>
