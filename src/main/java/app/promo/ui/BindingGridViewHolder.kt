/*
 * Pairs a grid row's view holder with its data binding and acts as that binding's lifecycle owner.
 * The binding and a LifecycleOwnerWrapper in variable 11 point at this holder. start() raises the
 * current registry to STARTED, and stop() destroys it and puts a fresh one in its place. The
 * lifecycle getter returns whichever registry is current.
 */
package app.promo.ui

import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ListRowPresenter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import binding.LifecycleOwnerWrapper

class BindingGridViewHolder(
    private val binding: ViewDataBinding,
    gridView: HorizontalGridView,
    p: ListRowPresenter
) : ListRowPresenter.ViewHolder(binding.root, gridView, p),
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
        if (lifecycleRegistry.currentState != Lifecycle.State.STARTED) {
            // ON_CREATE then ON_START take a fresh registry from INITIALIZED to STARTED; a holder
            // that is already started is skipped.
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        }
    }

    fun bindItem(o: Any?) {
        // The row goes into variable 10 and is applied at once rather than on the next frame.
        binding.setVariable(10, o)
        binding.executePendingBindings()
    }

    fun stop() {
        if (lifecycleRegistry.currentState != Lifecycle.State.DESTROYED) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            // The fresh registry starts at INITIALIZED, so a later start() can raise it again.
            lifecycleRegistry = LifecycleRegistry(this)
        }
    }

    fun releaseBinding() {
        binding.unbind()
    }
}
