/*
 * Finds the data binding that holds a view and wraps that binding's lifecycle owner. Through
 * error(), it throws IllegalStateException when either one is missing. The private helpers build
 * those failure messages.
 */
package databinding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import binding.LifecycleOwnerWrapper

object DataBindingLifecycle {

    fun wrapLifecycleOwner(view: View): LifecycleOwnerWrapper {
        val binding = DataBindingUtil.findBinding<ViewDataBinding>(view) ?: error(view.notInLayoutMessage())
        return LifecycleOwnerWrapper(binding.lifecycleOwner ?: error(lifecycleOwnerMissingMessage(binding.javaClass.simpleName)))
    }

    private fun View.notInLayoutMessage(): String {
        return "${javaClass.simpleName} with id ${getViewIdName()} is not contained within " +
            "a <layout> tag"
    }

    private fun lifecycleOwnerMissingMessage(bindingName: String): String {
        return "Lifecycle owner not set in $bindingName"
    }

    private fun View.getViewIdName(): String {
        // getResourceName would throw for an id that has no resource, so the view's NO_ID is
        // reported by name instead.
        if (id == View.NO_ID) return "NO_ID"
        return resources.getResourceName(id)
    }
}
