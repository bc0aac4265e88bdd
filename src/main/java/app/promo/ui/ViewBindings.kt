/*
 * Holds binding helpers that fill views from row and style data. The list builders clear their
 * layout and rebuild one child per entry, so calling them again replaces the children rather than
 * adding to them. The text helpers either set a row header's name or follow a label flow through
 * the given lifecycle owner.
 */
@file:JvmName("ViewBindings")

package app.promo.ui

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.channelpage.rows.ExtraListRow
import app.channelpage.rows.SimpleListRow
import app.icons.TextBindings
import binding.ImageBinding
import binding.ImageViewModel
import binding.LifecycleOwnerWrapper
import ca.tv5.video.R
import deferred.observeFlow
import ui.style.ObservableValue

fun LinearLayout.bindIcons(icons: List<ImageViewModel>, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
    // Clearing first keeps icons from piling up when the same layout is bound again; an empty list
    // leaves the layout empty.
    removeAllViews()
    icons.forEach {
        // One image view per model, added in list order.
        val imageView = AppCompatImageView(context)
        ImageBinding.bind(imageView, it, lifecycleOwnerWrapper)
        addView(imageView)
    }
}

fun LinearLayout.bindInfos(infos: List<Pair<ObservableValue, ObservableValue>>, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
    // Cleared for the same reason as bindIcons, so rebinding never stacks old lines.
    removeAllViews()
    infos.forEach {
        // Each pair becomes its own horizontal line of two labels, and the lines are laid out in
        // this layout's own orientation.
        val linearLayout = LinearLayout(context)
        linearLayout.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        linearLayout.orientation = LinearLayout.HORIZONTAL
        val first = AppCompatTextView(context)
        TextBindings.bindMetaLabel(first, it.first, lifecycleOwnerWrapper)
        linearLayout.addView(first)
        val second = AppCompatTextView(context)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Only the second label gets this start margin, which spaces it from the first.
        layoutParams.marginStart = context.resources.getDimensionPixelSize(R.dimen.schedule_program_detail_info_margin)
        second.layoutParams = layoutParams
        TextBindings.bindMetaLabel(second, it.second, lifecycleOwnerWrapper)
        linearLayout.addView(second)
        addView(linearLayout)
    }
}

fun AppCompatTextView.bindRowText(row: SimpleListRow, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
    text = row.headerItem.name
}

fun AppCompatTextView.bindStripListText(stripListRow: ExtraListRow, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
    val extra = stripListRow.extra
    // Without an extra, the header name is shown. With one, the text follows each value of the
    // extra's label flow, observed on the wrapper's lifecycle owner, and keeps its previous
    // content until the first value arrives.
    if (extra == null) {
        text = stripListRow.headerItem.name
    } else {
        extra.label().observeFlow(lifecycleOwnerWrapper.lifecycleOwner) {
            text = it
        }
    }
}
