/*
 * Property delegate that keeps its value in an AtomicRefWrapper; reads return the current value
 * and writes go through setStateValue.
 */
package app.state

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StateDelegate<T>(value: T) : ReadWriteProperty<Any?, T> {
    private val state: AtomicRefWrapper<T> = AtomicRefWrapper(value)
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = state.current()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        state.setStateValue(value)
    }

}
