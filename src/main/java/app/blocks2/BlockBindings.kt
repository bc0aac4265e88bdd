/*
 * Binding adapter for the blocks attribute. It hands a non-null list to the RecyclerView's
 * BlockAdapter. A null list or a missing adapter leaves the view unchanged.
 */
@file:JvmName("BlockBindings")

package app.blocks2

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import app.content.model.BlockItemViewModel

@BindingAdapter(value = ["blocks"])
fun bindBlocks(recyclerView: RecyclerView, list: List<BlockItemViewModel>?) {
    if (list != null) {
        val adapter = recyclerView.adapter
        if (adapter != null) {
            (adapter as BlockAdapter).submitList(list)
        }
    }
}
