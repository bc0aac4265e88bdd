/*
 * Wraps a tile's data binding in a Presenter view holder that is also the binding's lifecycle
 * owner. Variable 11 gets a LifecycleOwnerWrapper of this holder. start() raises the current
 * registry to STARTED. stop() ends it, swaps in a fresh registry, and re-attaches the binding, so
 * the next start() runs a full rebind on the fresh lifecycle.
 */
package app.promo.ui

import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.Presenter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import binding.LifecycleOwnerWrapper

open class BindingViewHolder(private val binding: ViewDataBinding) :
    Presenter.ViewHolder(binding.root),
    LifecycleOwner {

    /**
     * Replaced on every stop(); the lifecycle getter reads it each time, so callers always get the
     * current registry.
     */
    private var lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    init {
        binding.lifecycleOwner = this
        binding.setVariable(11, LifecycleOwnerWrapper(this))
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
    }

    fun start() {
        // ON_CREATE then ON_START bring a fresh registry from INITIALIZED to STARTED; a holder
        // that is already started is skipped.
        if (lifecycleRegistry.currentState != Lifecycle.State.STARTED) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        }
    }

    fun bindItem(o: Any?) {
        // The item goes into variable 10 and is applied before the next frame, not left pending.
        binding.setVariable(10, o)
        binding.executePendingBindings()
    }

    fun stop() {
        if (lifecycleRegistry.currentState != Lifecycle.State.DESTROYED) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            // The fresh registry sits at INITIALIZED until the next start().
            lifecycleRegistry = LifecycleRegistry(this)
            // Clearing the owner first makes the binding move its observers to the fresh registry,
            // and the full rebind that the next start() runs observes the layout's flows on it.
            binding.lifecycleOwner = null
            binding.lifecycleOwner = this
            binding.invalidateAll()
        }
    }

    fun releaseBinding() {
        // Called when the presenter unbinds the holder, apart from the attach and detach lifecycle
        // steps.
        binding.unbind()
    }
}
