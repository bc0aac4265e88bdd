/*
 * ListAdapter that gives each view holder its own lifecycle, driven by RecyclerView events.
 * Binding and attaching move a holder to RESUMED, detaching pauses it back to CREATED, and
 * recycling destroys it. Bound holders are tracked in a set, so when the screen's lifecycle owner
 * is destroyed every remaining holder is destroyed too.
 */
package app.recycler

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import binding.ContentReference

abstract class LifecycleListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    diffCallback: DiffUtil.ItemCallback<ContentReference>
) : ListAdapter<ContentReference, LifecycleListAdapter.LifecycleViewHolder>(diffCallback) {

    /**
     * Holds holders between bindHolder and recycleHolder, and is emptied when the outer owner is
     * destroyed.
     */
    private val holders = mutableSetOf<LifecycleViewHolder>()

    init {
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                holders.forEach(LifecycleViewHolder::destroyLifecycle)
                holders.clear()
                // The observer removes itself, so it fires only once.
                lifecycleOwner.lifecycle.removeObserver(this)
            }
        })
    }

    fun onHolderAttached(holder: LifecycleViewHolder) {
        // Calls the ListAdapter implementation directly, because calling the override here would
        // recurse.
        super.onViewAttachedToWindow(holder)
        holder.startLifecycle()
    }

    fun onHolderDetached(holder: LifecycleViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.pauseLifecycle()
    }

    /**
     * position is unused, and startLifecycle does nothing for a holder that is already resumed, so
     * rebinding an attached holder sends no duplicate events.
     */
    fun bindHolder(holder: LifecycleViewHolder, position: Int) {
        holder.startLifecycle()
        holders.add(holder)
    }

    fun recycleHolder(holder: LifecycleViewHolder) {
        super.onViewRecycled(holder)
        holder.destroyLifecycle()
        holders.remove(holder)
    }

    override fun onViewAttachedToWindow(holder: LifecycleViewHolder) {
        onHolderAttached(holder)
    }

    override fun onViewDetachedFromWindow(holder: LifecycleViewHolder) {
        onHolderDetached(holder)
    }

    abstract class LifecycleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LifecycleOwner {
        private var lifecycleRegistry = LifecycleRegistry(this)

        init {
            lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
        }

        override val lifecycle: Lifecycle
            get() = lifecycleRegistry

        /**
         * Example: a new holder goes from INITIALIZED through CREATED to RESUMED in one call,
         * while a paused holder at CREATED skips ON_CREATE and only starts and resumes.
         */
        fun startLifecycle() {
            if (lifecycleRegistry.currentState == Lifecycle.State.INITIALIZED) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            }
            if (lifecycleRegistry.currentState == Lifecycle.State.CREATED) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                onLifecycleResumed()
            }
        }

        /**
         * After ON_DESTROY a fresh registry replaces the old one, so a recycled holder can be
         * started again from INITIALIZED.
         */
        fun destroyLifecycle() {
            pauseLifecycle()
            if (lifecycleRegistry.currentState == Lifecycle.State.CREATED) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                lifecycleRegistry = LifecycleRegistry(this)
            }
        }

        /**
         * ON_PAUSE followed by ON_STOP leaves the registry at CREATED.
         */
        fun pauseLifecycle() {
            if (lifecycleRegistry.currentState == Lifecycle.State.RESUMED) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                onLifecyclePaused()
            }
        }

        open fun onLifecycleResumed() {}

        open fun onLifecyclePaused() {}
    }
}
