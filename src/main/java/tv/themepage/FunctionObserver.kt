/*
 * Adapts a Kotlin function to a LiveData Observer; equality and hash follow the wrapped function.
 */
package tv.themepage

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equal only to another FunctionAdapter observer wrapping an equal function.
     */
    override fun equals(other: Any?) = (other is Observer<*>) && ((other is FunctionAdapter) && getFunctionDelegate() == other.getFunctionDelegate())
    override fun hashCode() = getFunctionDelegate().hashCode()
    override fun onChanged(t: T) = function(t)

}
