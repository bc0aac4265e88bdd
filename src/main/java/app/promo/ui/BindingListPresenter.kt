/*
 * Presents rows in which the whole row is one data-binding layout, with no header and no built-in
 * select effect. Each created holder owns its binding. Binding the row hands the item to that
 * binding, attach and detach start and stop the holder's lifecycle, and unbinding releases the
 * binding.
 */
package app.promo.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.RowPresenter

abstract class BindingListPresenter(private val layoutId: Int) : RowPresenter() {

    init {
        // With no header presenter, RowPresenter builds these rows without a header view.
        headerPresenter = null
    }

    override fun onUnbindRowViewHolder(vh: RowPresenter.ViewHolder) {
        super.onUnbindRowViewHolder(vh)
        (vh as BindingListViewHolder).releaseBinding()
    }

    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            layoutId,
            parent,
            false
        )
        return BindingListViewHolder(binding)
    }

    override fun isUsingDefaultSelectEffect(): Boolean {
        // Opts out of RowPresenter's default select effect, so how a selected row looks is left to
        // the layout.
        return false
    }

    override fun onBindRowViewHolder(viewHolder: RowPresenter.ViewHolder, item: Any) {
        // After leanback's own binding, the item of any type goes to the layout's binding as it
        // is.
        super.onBindRowViewHolder(viewHolder, item)
        (viewHolder as BindingListViewHolder).bindItem(item)
    }

    override fun onRowViewAttachedToWindow(vh: RowPresenter.ViewHolder) {
        super.onRowViewAttachedToWindow(vh)
        (vh as BindingListViewHolder).start()
    }

    override fun onRowViewDetachedFromWindow(vh: RowPresenter.ViewHolder) {
        super.onRowViewDetachedFromWindow(vh)
        (vh as BindingListViewHolder).stop()
    }
}
