/*
 * Binding adapter that rebuilds a ChipGroup's chips from a list of BindingText. Each call removes
 * every existing chip and then adds one styled Chip per entry, so the group always mirrors the
 * latest list. A null list leaves the group empty. Text is bound through BindingAdapters, and the
 * same lifecycle owner scopes the caption observation that sets each chip's background.
 */
@file:JvmName("ChipBinder")

package app.blocks2

import android.content.Context

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter

import binding.BindingAdapters
import binding.BindingText
import binding.ChipColors
import binding.LifecycleOwnerWrapper

import ca.tv5.video.R

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

import deferred.observeFlow

import ui.style.StyleWrapper

@BindingAdapter("bindChips", "lifecycleOwner")
fun ChipGroup.bindChips(list: List<BindingText>?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
    removeAllViews()
    list?.forEach { chip -> createChip(chip, context, lifecycleOwnerWrapper).also { addView(it) }}
}

private fun createChip(text: BindingText, context: Context, lifecycleOwnerWrapper: LifecycleOwnerWrapper): Chip {
    return Chip(context).apply {
        // Line spacing is added to the default line height with a multiplier of 1, so lines keep
        // their normal height plus this dimension.
        val spacing = resources.getDimension(R.dimen.chip_line_spacing)
        setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
        setTypeface(ResourcesCompat.getFont(context, R.font.wigrum_medium))
        setLineSpacing(spacing, 1.0F)
        setChipEndPaddingResource(R.dimen.default_padding)
        setChipStartPaddingResource(R.dimen.default_padding)

        BindingAdapters.bindText(this, text, lifecycleOwnerWrapper)
        // Background and clickability follow each emitted caption, so a chip is clickable only
        // while its background color list is stateful.
        (text as? StyleWrapper)?.caption?.observeFlow(lifecycleOwnerWrapper.lifecycleOwner) {
            ChipColors.backgroundFor(it).let {
                chipBackgroundColor = it
                isClickable = it.isStateful
            }
        }
    }
}
