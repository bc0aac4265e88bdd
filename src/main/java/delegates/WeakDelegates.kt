package delegates

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegates that hold their value weakly, so the owner does not keep it alive.
 */
object WeakDelegates {
    fun <T : Any> create(): ReadWriteProperty<Any?, T?> = object : ReadWriteProperty<Any?, T?> {
        private var reference: WeakReference<T>? = null

        override fun getValue(thisRef: Any?, property: KProperty<*>): T? = reference?.get()

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
            reference = value?.let { WeakReference(it) }
        }
    }
}
