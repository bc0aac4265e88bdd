package app.state

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StateDelegate(value: Any?) : ReadWriteProperty<Any?, Any?> {
    private val state: AtomicRefWrapper<Any?> = AtomicRefWrapper(value)
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? = state.current()

    /**
     * Each write uses the value read just before it as the expected value.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        state.setStateValue(value)
    }

}
