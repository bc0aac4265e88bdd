/*
 * Binds a tooltip view to its view model through the generic bind helper, then stores that model
 * on the view, even when it is null.
 */
@file:JvmName("TileTooltipBindingKt")

package app.caldenia

import binding.LifecycleOwnerWrapper
import binding.bind
import com.tv5.android.ui.TileTooltipView
import ui.TileTooltipViewModel

fun TileTooltipView.bindTooltip(viewModel: TileTooltipViewModel?, owner: LifecycleOwnerWrapper) {
    bind(viewModel, owner)
    this.viewModel = viewModel
}
