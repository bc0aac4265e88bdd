/*
 * Passes the value it has just read as the expected value to setOrThrow.
 */
package app.state

fun <T> AtomicRefWrapper<T>.setStateValue(newValue: T) {
    setOrThrow(current(), newValue)
}
