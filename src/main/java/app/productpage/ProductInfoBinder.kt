/*
 * Fills an additional-info GridLayout with one LinearLayout section per kind of detail data:
 * titled text lists, paired-text rows, image strips, text-link buttons and partner logos.
 * bindAdditionalInfo is the entry point. It clears the grid and then calls each section binder in
 * a fixed order, and because every section is appended with undefined row and column specs, that
 * call order is the visual order. Each binder skips null or empty input, so no empty section
 * appears. Each one builds its section through createContainer and prepends an optional title from
 * createTitleView, which returns null when there is no title.
 */
@file:JvmName("ProductInfoBinder")

package app.productpage

import android.content.Context
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import app.content.model.DetailModel
import app.icons.TextBindings.bindMetaLabel
import binding.ActionBindingAdapters
import binding.ActionModel
import binding.ImageBinding
import binding.ImageViewModel
import binding.LifecycleOwnerWrapper
import ca.tv5.video.R
import ui.style.ObservableValue

/**
 * Stacks images vertically, each pushed down by the default border margin, in a section whose own
 * top gap is the additional-info margin. Null or empty input adds no section.
 */
fun bindImages(view: GridLayout, images: List<ImageViewModel>?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
    images?.takeIf { it.isNotEmpty() }?.let {
        val container = createContainer(view, LinearLayout.VERTICAL, R.dimen.product_additional_info_margin)
        for (imageViewModel in it) {
            val imageView = ImageView(view.context)
            val layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(0, view.context.resources.getDimensionPixelSize(R.dimen.default_border_margin), 0, 0)
            imageView.layoutParams = layoutParams
            ImageBinding.bind(imageView, imageViewModel, lifecycleOwnerWrapper)
            container.addView(imageView)
        }
        view.addView(container)
    }
}

/**
 * Adds a titled vertical list with one meta-label text view per value. The title is built by
 * createTitleView in all caps with its default style.
 */
fun bindBroadcasts(
    view: GridLayout,
    title: ObservableValue,
    broadcasts: List<ObservableValue>?,
    lifecycleOwnerWrapper: LifecycleOwnerWrapper
) {
    broadcasts?.takeIf { it.isNotEmpty() }?.let {
        val container = createContainer(view, LinearLayout.VERTICAL, R.dimen.product_additional_info_margin)
        createTitleView(container.context, title, lifecycleOwnerWrapper)?.let { container.addView(it) }
        for (v in it) {
            val textView =
                AppCompatTextView(view.context)
            val layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            textView.layoutParams = layoutParams
            bindMetaLabel(textView, v, lifecycleOwnerWrapper)
            container.addView(textView)
        }
        view.addView(container)
    }
}

/**
 * Lays images side by side with no per-image margin, unlike bindImages, and uses the default
 * padding dimension as the section's top margin.
 */
fun bindImageGrid(view: GridLayout, images: List<ImageViewModel>?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
    images?.takeIf { it.isNotEmpty() }?.let {
        val container = createContainer(view, LinearLayout.HORIZONTAL, R.dimen.default_padding)
        for (i in it) {
            val imageView = ImageView(view.context)
            imageView.layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            ImageBinding.bind(imageView, i, lifecycleOwnerWrapper)
            container.addView(imageView)
        }
        view.addView(container)
    }

}

/**
 * Each pair becomes one horizontal row: the first value on the left with a right margin from the
 * schedule dimension, and the second value right after it. A null title gives a section with rows
 * only.
 */
fun bindScheduleRows(
    view: GridLayout,
    title: ObservableValue?,
    links: List<Pair<ObservableValue, ObservableValue>>?,
    lifecycleOwnerWrapper: LifecycleOwnerWrapper
) {
    links?.takeIf { it.isNotEmpty() }?.let {
        val container = createContainer(view, LinearLayout.VERTICAL, R.dimen.product_additional_info_margin)
        createTitleView(container.context, title, lifecycleOwnerWrapper)?.let { container.addView(it) }
        for (pair in it) {
            val linearLayout = LinearLayout(view.context)
            linearLayout.layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            linearLayout.orientation = LinearLayout.HORIZONTAL

            val programTextView = AppCompatTextView(view.context)
            // No layout params are set on this view, so the row LinearLayout applies its default
            // ones when the view is added.
            val scheduleTextView = AppCompatTextView(view.context)

            val tvParamsBroadcastsTitle =

                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            tvParamsBroadcastsTitle.setMargins(
                0,
                0,
                view.context.resources.getDimensionPixelSize(R.dimen.schedule_program_detail_info_margin),
                0
            )
            programTextView.layoutParams = tvParamsBroadcastsTitle


            bindMetaLabel(programTextView, pair.first, lifecycleOwnerWrapper)
            bindMetaLabel(scheduleTextView, pair.second, lifecycleOwnerWrapper)
            linearLayout.addView(programTextView)
            linearLayout.addView(scheduleTextView)
            container.addView(linearLayout)

        }
        view.addView(container)
    }
}

/**
 * Unlike the other binders, this adds one section per pair rather than one overall, so three pairs
 * give three grid cells. A pair whose action list is empty still yields a section holding just its
 * title.
 */
fun bindLinkRows(
    view: GridLayout,
    links: List<Pair<ObservableValue, List<ActionModel>>>?,
    lifecycleOwnerWrapper: LifecycleOwnerWrapper
) {
    links?.takeIf { it.isNotEmpty() }?.let {
        for (pair in it) {
            val container = createContainer(view, LinearLayout.VERTICAL, R.dimen.product_additional_info_margin)
            createTitleView(container.context, pair.first, lifecycleOwnerWrapper)
                ?.let { container.addView(it) }
            pair.second.takeIf { it.isNotEmpty() }?.let {
                for (l in it) {
                    val textView = TextView(view.context)
                    textView.layoutParams =
                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // Compound-drawable padding spaces any icon the action binding places beside
                    // the text, and the background drawable is assigned only after binding.
                    textView.compoundDrawablePadding = view.context.resources.getDimensionPixelSize(R.dimen.default_padding)
                    ActionBindingAdapters.bindTextButton(textView, l, lifecycleOwnerWrapper)
                    textView.background = ContextCompat.getDrawable(textView.context, R.drawable.link_ripple_effect)
                    container.addView(textView)
                }
            }
            view.addView(container)
        }
    }

}

/**
 * Builds a vertical section with an optional title above a horizontal strip of logos filled by
 * bindPartnerLogos. The title uses the partner-channels text appearance and is not forced to caps.
 * Unlike its siblings, this binder takes a non-null list, so only emptiness skips the section.
 */
fun bindPartners(
    view: GridLayout,
    title: ObservableValue,
    buttonViewModels: List<ActionModel>,
    lifecycleOwnerWrapper: LifecycleOwnerWrapper
) {
    buttonViewModels.takeIf { it.isNotEmpty() }?.let {
        val partnerContainer = createContainer(view, LinearLayout.VERTICAL, R.dimen.product_additional_info_margin)
        // The logo strip is made by the same helper as the grid sections, so its top margin comes
        // from the partner-channels container dimension.
        val partnerChannelLogosLinearLayout = createContainer(
            view,
            LinearLayout.HORIZONTAL,
            R.dimen.product_additional_info_partner_channels_container_margin
        )
        createTitleView(
            partnerContainer.context,
            title,
            lifecycleOwnerWrapper,
            false,
            R.style.ProductAdditionalInfoPartnerChannelsTitle
        )?.let {
            partnerContainer.addView(it)
        }

        partnerContainer.addView(partnerChannelLogosLinearLayout)
        bindPartnerLogos(it, view, lifecycleOwnerWrapper, partnerChannelLogosLinearLayout)
        view.addView(partnerContainer)
    }
}

/**
 * Uses the same text-button rendering as bindLinkRows, but all buttons share one section under a
 * single optional title.
 */
fun bindLinks(
    view: GridLayout,
    title: ObservableValue?,
    buttonViewModels: List<ActionModel>?,
    lifecycleOwnerWrapper: LifecycleOwnerWrapper
) {
    buttonViewModels?.takeIf { it.isNotEmpty() }?.let {
        val container = createContainer(view, LinearLayout.VERTICAL, R.dimen.product_additional_info_margin)
        createTitleView(container.context, title, lifecycleOwnerWrapper)?.let { container.addView(it) }
        for (buttonViewModel in it) {
            val textView = TextView(view.context)
            textView.layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            textView.compoundDrawablePadding = view.context.resources.getDimensionPixelSize(R.dimen.default_padding)
            ActionBindingAdapters.bindTextButton(textView, buttonViewModel, lifecycleOwnerWrapper)
            textView.background = ContextCompat.getDrawable(textView.context, R.drawable.link_ripple_effect)
            container.addView(textView)
        }
        view.addView(container)
    }
}

/**
 * Removing all views first lets this run repeatedly without duplicating sections. A null model
 * leaves the grid empty.
 */
fun bindAdditionalInfo(
    grid: GridLayout,
    additionalInfo: DetailModel?,
    lifecycleOwnerWrapper: LifecycleOwnerWrapper
) {
    grid.removeAllViews()
    additionalInfo?.let {
        // Model fields map to sections by position in this call list, not by name, so reordering
        // these calls reorders the sections on screen.
        bindBroadcasts(grid, it.subtitle, it.descriptions, lifecycleOwnerWrapper)
        bindScheduleRows(grid, it.titleText, it.priceTexts, lifecycleOwnerWrapper)
        bindImageGrid(grid, it.badges, lifecycleOwnerWrapper)
        bindLinks(grid, it.ratingMessage, it.actionButtons, lifecycleOwnerWrapper)
        bindLinkRows(grid, it.sectionLinks, lifecycleOwnerWrapper)
        bindImages(grid, it.promoButtons, lifecycleOwnerWrapper)
        bindPartners(grid, it.logoBadge, it.logoButtons, lifecycleOwnerWrapper)
    }
}

/**
 * Returns null for a null title so callers can add the result with ?.let. Otherwise it returns a
 * wrap-content text view with a bottom margin from the title dimension, all caps by default, and
 * the given text appearance when textStyle is non-null.
 */
private fun createTitleView(
    context: Context,
    title: ObservableValue?,
    lifecycleOwnerWrapper: LifecycleOwnerWrapper,
    isAllCaps: Boolean = true,
    textStyle: Int? = null
): AppCompatTextView? {
    return title?.let {
        val textView = AppCompatTextView(context)
        textView.isAllCaps = isAllCaps
        val layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0, 0, 0, context.resources.getDimensionPixelSize(R.dimen.product_additional_info_title_margin))
        textStyle?.let { p ->
            TextViewCompat.setTextAppearance(textView, p)
        }
        textView.layoutParams = layoutParams
        bindMetaLabel(textView, title, lifecycleOwnerWrapper)
        textView
    }
}

/**
 * Both specs use an UNDEFINED position with weight 1f, so the grid places each section in the next
 * free cell and shares spare space evenly. topMargin is a dimension resource id converted to
 * pixels here, and null means no margin.
 */
private fun createContainer(layout: GridLayout, orientation: Int, topMargin: Int?): LinearLayout {
    val container = LinearLayout(layout.context)
    val layoutParams = GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f))
    container.orientation = orientation
    topMargin?.let {
        layoutParams.setMargins(0, layout.context.resources.getDimensionPixelSize(it), 0, 0)
    }
    container.layoutParams = layoutParams
    return container
}
