/*
 * Base list adapter that inflates a data-binding layout for each item and binds the item into it,
 * with every view holder acting as the lifecycle owner of its own binding. The layout mapper's
 * result serves as both the view type and the layout to inflate. Binding and recycling also start
 * and destroy each holder's lifecycle through the parent class.
 */
package app.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import binding.ButtonBinder
import binding.ContentReference
import binding.LifecycleOwnerWrapper

/**
 * Adapter class to be used with ListAdapter for Databinding adapters
 * @param itemVariableId item binding variable identifier
 * @param extraVariableId extra variable identifier for any mapped variable, can be null if not used
 * @param diffCallback diff callback for comparison of items
 * @param layoutMapper layout mapping function returning the layout to inflate for an item
 */
abstract class BindingListAdapter<T : ContentReference>(
    private val itemVariableId: Int,
    private val extraVariableId: Int?,
    lifecycleOwner: LifecycleOwner,
    diffCallback: DiffUtil.ItemCallback<ContentReference>,
    private val layoutMapper: (item: T) -> Int,
) : LifecycleListAdapter(lifecycleOwner, diffCallback) {

    /**
     * Specific adapter constructor using the given layout for every item
     */
    constructor(
        layoutResId: Int,
        itemVariableId: Int,
        extraVariableId: Int?,
        lifecycleOwner: LifecycleOwner,
        diffCallback: DiffUtil.ItemCallback<ContentReference>,
    ) : this(itemVariableId, extraVariableId, lifecycleOwner, diffCallback, { layoutResId })

    /**
     * Order matters: the item variable is set before the lifecycle starts and the bindings
     * execute, so the first evaluation already sees the new item.
     */
    override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
        val bindingViewHolder = holder as BindingListAdapter<*>.BindingViewHolder
        val item = getItem(position)!!
        bindingViewHolder.bindVariable(item)
        bindHolder(bindingViewHolder, position)
        bindingViewHolder.bindData(item)
    }

    /**
     * Destroys the holder's lifecycle and drops it from tracking before unbinding.
     */
    override fun onViewRecycled(holder: LifecycleViewHolder) {
        val bindingViewHolder = holder as BindingListAdapter<*>.BindingViewHolder
        recycleHolder(bindingViewHolder)
        bindingViewHolder.unbindBinding()
    }

    /**
     * viewType is the layout resource id returned by getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                viewType,
                parent,
                false
            )
        )
    }

    /**
     * Example: with the single-layout constructor every position yields layoutResId, while
     * NO_POSITION gives -1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position != RecyclerView.NO_POSITION) {
            @Suppress("UNCHECKED_CAST")
            layoutMapper(getItem(position) as T)
        } else {
            -1
        }
    }

    inner class BindingViewHolder(private val binding: ViewDataBinding) :
        LifecycleViewHolder(binding.root) {

        /**
         * Set on each pause so that the next resume re-evaluates every binding expression once.
         */
        private var pendingInvalidate = false

        init {
            // The holder itself owns the binding's lifecycle, so the binding follows the holder's
            // start, pause and destroy rather than the screen's.
            binding.lifecycleOwner = this
            if (extraVariableId != null) binding.setVariable(
                extraVariableId, LifecycleOwnerWrapper(this)
            )
        }

        override fun onLifecycleResumed() {
            super.onLifecycleResumed()
            if (pendingInvalidate) {
                binding.invalidateAll()
                pendingInvalidate = false
            }
        }

        override fun onLifecyclePaused() {
            super.onLifecyclePaused()
            pendingInvalidate = true
        }

        fun bindData(item: ContentReference) {
            // executePendingBindings applies the new values immediately rather than on the next
            // frame.
            ButtonBinder.bindButtons(binding.root, item, LifecycleOwnerWrapper(this))
            binding.executePendingBindings()
        }

        fun bindVariable(item: ContentReference) {
            binding.setVariable(itemVariableId, item)
        }

        fun unbindBinding() {
            binding.unbind()
        }
    }
}
