/*
 * Makes a header-less row's view holder the lifecycle owner of the row's data binding. The binding
 * and the LifecycleOwnerWrapper in variable 11 both refer to this holder. start() and stop() raise
 * and end the current registry, and stop() replaces it with a fresh one. The lifecycle getter
 * always reads the current registry.
 */
package app.promo.ui

import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.RowPresenter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import binding.LifecycleOwnerWrapper

class BindingListViewHolder(private val binding: ViewDataBinding) :
    RowPresenter.ViewHolder(binding.root),
    LifecycleOwner {

    private var lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    init {
        binding.lifecycleOwner = this
        binding.setVariable(11, LifecycleOwnerWrapper(this))
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
    }

    fun start() {
        // Walks a fresh registry from INITIALIZED through CREATED to STARTED; a holder that is
        // already started is not touched.
        if (lifecycleRegistry.currentState != Lifecycle.State.STARTED) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        }
    }

    fun bindItem(o: Any?) {
        // The row item lands in variable 10 and is applied immediately instead of on the next
        // frame.
        binding.setVariable(10, o)
        binding.executePendingBindings()
    }

    fun stop() {
        if (lifecycleRegistry.currentState != Lifecycle.State.DESTROYED) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            // Replacing the destroyed registry lets the next attach start a lifecycle again from
            // INITIALIZED.
            lifecycleRegistry = LifecycleRegistry(this)
        }
    }

    fun releaseBinding() {
        binding.unbind()
    }
}
