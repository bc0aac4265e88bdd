/*
 * Records suppressed exceptions through Throwable's reflectively found method, and supplies a
 * default reporter that subclasses may override.
 */
package util.throwable

import java.lang.reflect.Method
import util.random.DefaultRandom
import util.random.RandomBase

abstract class ThrowableSuppressor {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // If the method was not found, ?. skips the call and nothing is recorded.
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createReporter(): RandomBase = DefaultRandom()

    // Suppression methods of Throwable, looked up reflectively
    private object SuppressedMethods {

        @JvmField
        val addSuppressedMethod: Method? = Throwable::class.java.methods.find {
            // Matches only the one-argument overload taking a Throwable; the lookup runs once,
            // when the object is first used.
            it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
        }

        @JvmField
        val getSuppressedMethod: Method? = Throwable::class.java.methods.find { it.name == "getSuppressed" }
    }
}
