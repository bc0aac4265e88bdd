/*
 * Gives a card's binding a lifecycle of its own, which the presenter raises on attach and ends on
 * detach. The binding and the LifecycleOwnerWrapper in variable 11 both take this holder as owner.
 * The lifecycle getter reads whichever registry is current, so after stop() swaps in a fresh
 * registry, the next start() raises that one.
 */
package app.promo.ui

import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.RowHeaderPresenter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import binding.LifecycleOwnerWrapper

class AlphaCardViewHolder(private val binding: ViewDataBinding) :
    RowHeaderPresenter.ViewHolder(binding.root),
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
        // From a fresh registry at INITIALIZED, ON_CREATE then ON_START end in STARTED; a holder
        // that is already started is left as it is.
        if (lifecycleRegistry.currentState != Lifecycle.State.STARTED) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        }
    }

    fun bindItem(o: Any?) {
        binding.setVariable(10, o)
        // Applies the new item at once instead of on the next frame, so the card shows it before
        // it is drawn.
        binding.executePendingBindings()
    }

    fun stop() {
        if (lifecycleRegistry.currentState != Lifecycle.State.DESTROYED) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            // The destroyed registry is dropped, and the fresh one starts at INITIALIZED, ready
            // for the next start().
            lifecycleRegistry = LifecycleRegistry(this)
            // Clearing the owner first makes the binding move its observers to the fresh registry,
            // and the full rebind that the next start() runs observes the layout's flows on it.
            binding.lifecycleOwner = null
            binding.lifecycleOwner = this
            binding.invalidateAll()
        }
    }

    fun releaseBinding() {
        // Called from the presenter's unbind, separately from the start and stop steps that attach
        // and detach drive.
        binding.unbind()
    }
}
