/*
 * Immutable holder of one non-null value; as a plain class it compares by identity.
 */
package app.ui.model

class ValueWrapper<T : Any>(val value: T)
