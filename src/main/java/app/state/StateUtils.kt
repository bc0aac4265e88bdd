package app.state

/**
 * If another write lands between the read and the set, setOrThrow decides the outcome.
 */
fun AtomicRefWrapper<Any?>.setStateValue(newValue: Any?) {
    setOrThrow(current(), newValue)
}
