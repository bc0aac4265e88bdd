/*
 * Presents list rows whose row view is inflated from a data-binding layout that holds the row's
 * HorizontalGridView. Subclasses pick the grid inside that layout, and the holder serves both
 * leanback's grid handling and the layout's binding. Attach and detach start and stop the holder's
 * lifecycle, and unbinding the row releases its binding.
 */
package app.promo.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.RowPresenter

abstract class BindingGridPresenter(
    private val layoutId: Int,
    focusZoomFactor: Int = 0
) : ListRowPresenter(focusZoomFactor) {

    override fun onUnbindRowViewHolder(holder: RowPresenter.ViewHolder) {
        super.onUnbindRowViewHolder(holder)
        (holder as BindingGridViewHolder).releaseBinding()
    }

    override fun createRowViewHolder(parent: ViewGroup): ListRowPresenter.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            layoutId,
            parent,
            false
        )
        // The grid should come from this binding's layout, because the holder uses binding.root as
        // the row view and this grid as the container for the row's items.
        val gridView = createGridView(binding)
        return BindingGridViewHolder(binding, gridView, this)
    }

    protected abstract fun createGridView(binding: ViewDataBinding): HorizontalGridView

    override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder, item: Any) {
        // super runs first so that leanback sets up the grid's items before bindItem; because of
        // the cast, any item that is not a ListRow throws here.
        super.onBindRowViewHolder(holder, item)
        (holder as BindingGridViewHolder).bindItem(item as ListRow)
    }

    override fun onRowViewAttachedToWindow(vh: RowPresenter.ViewHolder) {
        // In both attach and detach, super runs before the holder's own step, so the binding's
        // lifecycle follows the row's attach state.
        super.onRowViewAttachedToWindow(vh)
        (vh as BindingGridViewHolder).start()
    }

    override fun onRowViewDetachedFromWindow(vh: RowPresenter.ViewHolder) {
        super.onRowViewDetachedFromWindow(vh)
        (vh as BindingGridViewHolder).stop()
    }
}
