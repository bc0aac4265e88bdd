/*
 * Binds the views of one schedule row: its header colours, click action and page theme, and an
 * expandable details area. bindDetails drives that area from two flows. The expanded flow toggles
 * which sections show, and each non-null ProgramDetail rebuilds the summary, infos, broadcast
 * labels, icons, partner channels and dividers through the other bind methods. Each rebuild method
 * first hides and empties its container, then adds child views and shows the container only if its
 * list was non-empty, so repeated emissions replace views rather than append them. All flow
 * updates are observed through the wrapper's lifecycle owner.
 */
package app.schedule

import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import ca.tv5.video.R

import com.tv5.android.schedule.MetaTilePosterView

import actions.ActionHandler
import app.icons.TextBindings
import app.model.Network2
import app.model.NetworkRegistry
import app.productpage.bindPartnerLogos
import binding.ActionBindingAdapters
import binding.ActionModel
import binding.BindingAdapters
import binding.BindingText
import binding.ImageBinding
import binding.ImageViewModel
import binding.LifecycleOwnerWrapper
import deferred.observeFlow
import flow.Flow
import ui.contract.DayScheduleItem
import ui.contract.ProgramDetail

object ScheduleItemBinder {

    /**
     * Rebuilds the broadcasts list from meta.infoLabels: one header label bound to meta.logoBlock,
     * then one text view per label, so three labels give four children. With no labels the
     * container stays hidden and empty, and the header is not added either.
     */
    fun bindBroadcasts(
        view: View,
        meta: ProgramDetail,
        wrapper: LifecycleOwnerWrapper
    ) {
        val broadcasts = view.findViewById<LinearLayout>(R.id.broadcasts)
        // Hiding and clearing first means a rebound row, or a program with no labels, never keeps
        // the previous program's views.
        broadcasts.visibility = View.GONE
        broadcasts.removeAllViews()

        meta.infoLabels
            .takeIf { it.isNotEmpty() }
            ?.let { value ->
                broadcasts.addView(AppCompatTextView(view.context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    TextBindings.bindMetaLabel(this, meta.logoBlock, wrapper)
                })

                value.forEach {
                    val description = AppCompatTextView(view.context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )

                        TextBindings.bindMetaLabel(this, it, wrapper)
                    }
                    broadcasts.addView(description)
                    // Set on each pass; the list is non-empty here, so the container always ends
                    // visible.
                    broadcasts.visibility = View.VISIBLE
                }
            }
    }


    /**
     * Binds the poster flow to the tile; a null pageTheme leaves the tile's theme as it was.
     */
    @JvmStatic
    fun bindMetaTile(
        metaTileView: MetaTilePosterView,
        poster: Flow<ProgramDetail>?,
        pageTheme: Network2?,
        wrapper: LifecycleOwnerWrapper
    ) {
        metaTileView.bind(poster, wrapper)
        pageTheme?.let {
            metaTileView.applyTheme(it)
        }
    }

    /**
     * Shows the view while the flow emits true and sets it GONE on false; with a null flow the
     * visibility is never touched.
     */
    @JvmStatic
    fun bindVisibleWhen(
        view: View,
        flow: Flow<Boolean>?,
        wrapper: LifecycleOwnerWrapper
    ) {
        flow?.let {
            observeFlow(it, wrapper.lifecycleOwner()) { value ->
                view.visibility = if (value) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * The indicator shows only while the row's action is not clickable, and a null action falls
     * back to the default empty action model. Its checked state separately follows
     * expandIndicatorFlow when that flow is given.
     */
    @JvmStatic
    fun bindExpandIndicator(
        view: CheckBox,
        action: ActionModel?,
        expandIndicatorFlow: Flow<Boolean>?,
        wrapper: LifecycleOwnerWrapper
    ) {
        observeFlow(
            (action ?: ActionBindingAdapters.Defaults.emptyActionModel()).clickable(),
            wrapper.lifecycleOwner()
        ) { clickable ->
            view.visibility = if (clickable) View.GONE else View.VISIBLE
        }

        expandIndicatorFlow?.let {
            observeFlow(it, wrapper.lifecycleOwner()) { value ->
                view.isChecked = value
            }
        }
    }

    /**
     * Runs two independent observers on the same row: the expanded flow decides which detail views
     * are shown, using view.isSelected as the remembered previous state, and the detail flow fills
     * those views with the current program's content.
     */
    @JvmStatic
    fun bindDetails(view: ConstraintLayout, detail : Flow<ProgramDetail?>?, expandedFlow: Flow<Boolean>?, wrapper: LifecycleOwnerWrapper) {
        var detailButton = view.findViewById<TextView>(R.id.detail_button)
        expandedFlow?.let {
            // isSelected still holds the previous emission's state here, so it must be read before
            // it is overwritten at the end of this block.
            observeFlow(it, wrapper.lifecycleOwner()) { expanded ->
                // Animate only when the item goes from collapsed to expanded
                if (!view.isSelected && expanded) {
                    // The set is sequential, so bounds change first and the fade-in follows; it
                    // animates the visibility changes made below before the next layout pass.
                    TransitionManager.beginDelayedTransition(view, TransitionSet().apply {
                        setOrdering(TransitionSet.ORDERING_SEQUENTIAL)
                    }.addTransition(ChangeBounds()).addTransition(Fade(Fade.IN)))
                }
                if (!expanded) {
                    // The poster and the details are hidden on collapse, and the summary emptied,
                    // so a row (a recycled one too) shows no details but its own program's: those
                    // come back with its next details.
                    (view.findViewById<View>(R.id.summary) as TextView).text = ""
                    listOf(R.id.tile_poster, R.id.infos, R.id.broadcasts, R.id.information_icons, R.id.divider_view_1,
                        R.id.divider_view_2, R.id.divider_view_3).forEach { view.findViewById<View?>(it)?.visibility = View.GONE }
                }
                // Summary, detail button and partner channels are GONE while collapsed;
                // product_details may be absent from a layout, hence the nullable lookup.
                view.findViewById<View>(R.id.summary).visibility = if (expanded) View.VISIBLE else View.GONE
                detailButton.visibility = if (expanded) View.VISIBLE else View.GONE
                view.findViewById<View>(R.id.partner_channels).visibility = if (expanded) View.VISIBLE else View.GONE
                // Removes every compound drawable from the detail button on each emission,
                // expanded or not.
                detailButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                view.findViewById<View?>(R.id.product_details)?.visibility = if (expanded) View.VISIBLE else View.GONE
                // The divider turns INVISIBLE rather than GONE, so it keeps its space in the
                // collapsed row.
                view.findViewById<View>(R.id.divider).visibility = if (expanded) View.VISIBLE else View.INVISIBLE
                // Stored last so the next emission compares against this state.
                view.isSelected = expanded
            }
        }
        detail?.let {
            observeFlow(it, wrapper.lifecycleOwner()) { meta ->
                // A row without a program id has no details to show.
                meta ?: return@observeFlow
                val summary = view.findViewById<View>(R.id.summary) as TextView
                // Every emission rebinds all sections; each helper clears its container first, so
                // the same program emitted twice still yields one set of views.
                BindingAdapters.bindText(summary, meta.subtitleBlock, wrapper)
                // The detail button's action comes from headerBlock.
                ActionBindingAdapters.bindButtonAction(detailButton, meta.headerBlock, wrapper)
                bindInfos(view, meta.descriptionBlocks, wrapper)
                bindBroadcasts(view, meta, wrapper)
                bindInformationIcons(view, meta.iconBlocks, wrapper)
                bindPartnerChannels(view, meta, wrapper)
                // Dividers are set after the sections so they match the lists just bound.
                updateDividers(view, meta)
            }
        }
    }

    /**
     * Shows one line per BindingText, each wrapped in its own horizontal row inside the infos
     * container; an empty list leaves the container hidden and empty.
     */
    fun bindInfos(
        view: View,
        infosText: List<BindingText>,
        wrapper: LifecycleOwnerWrapper
    ) {
        val infos = view.findViewById<LinearLayout>(R.id.infos)
        infos.visibility = View.GONE
        infos.removeAllViews()

        infosText
            .takeIf { it.isNotEmpty() }
            ?.let {
                it.forEach { value ->
                    val detailInfoSection = LinearLayout(view.context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )

                        orientation = LinearLayout.HORIZONTAL
                    }

                    val description = AppCompatTextView(view.context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )

                        TextViewCompat.setTextAppearance(this, R.style.ProductSectionDetailInfoDescription)
                        // Set inside each item's setup; reached only for a non-empty list, so the
                        // container ends visible.
                        infos.visibility = View.VISIBLE

                        BindingAdapters.bindText(this, value, wrapper)
                    }

                    detailInfoSection.addView(description)
                    infos.addView(detailInfoSection)
                }
            }
    }

    /**
     * Adds one image per view model to information_icons, each with an end margin from the
     * dimension resource, the last icon included: two models give two icons and two end margins.
     * An empty list leaves the row hidden and empty.
     */
    fun bindInformationIcons(
        view: ConstraintLayout,
        iconsViewModel: List<ImageViewModel>,
        wrapper: LifecycleOwnerWrapper)
    {
        val information = view.findViewById<LinearLayout>(R.id.information_icons)
        information.visibility = View.GONE
        information.removeAllViews()

        iconsViewModel
            .takeIf { it.isNotEmpty() }
            ?.let {
            it.forEachIndexed { _, viewModel ->
                val icon = ImageView(view.context)
                val lp = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.setMargins(0, 0, view.context.resources.getDimensionPixelSize(R.dimen.schedule_program_detail_info_margin), 0)
                icon.layoutParams = lp

                ImageBinding.bind(icon, viewModel, wrapper)

                information.addView(icon)
                information.visibility = View.VISIBLE
            }

        }
    }

    /**
     * Each divider follows one section: 1 the description blocks, 2 the info labels, 3 the icon
     * blocks, 4 the footer. A divider missing from the layout is skipped, and a null meta changes
     * nothing.
     */
    fun updateDividers(view: ConstraintLayout, meta: ProgramDetail?) {
        meta?.let { item ->
            view.findViewById<View?>(R.id.divider_view_1)?.visibility = if (item.descriptionBlocks.isNotEmpty()) View.VISIBLE else View.GONE
            view.findViewById<View?>(R.id.divider_view_2)?.visibility = if (item.infoLabels.isNotEmpty()) View.VISIBLE else View.GONE
            view.findViewById<View?>(R.id.divider_view_3)?.visibility = if (item.iconBlocks.isNotEmpty()) View.VISIBLE else View.GONE
            view.findViewById<View?>(R.id.divider_view_4)?.visibility = if (item.footerBlock.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }


    /**
     * Builds the partner channels section from meta.footerBlock: a title bound to meta.topBanner
     * with equal top and bottom margins, then a horizontal layout handed to bindPartnerLogos. An
     * empty footer leaves the section hidden and empty.
     */
    fun bindPartnerChannels(view: View, meta: ProgramDetail, wrapper: LifecycleOwnerWrapper) {
        val partnerChannels = view.findViewById<LinearLayout>(R.id.partner_channels)

        partnerChannels.visibility = View.GONE
        partnerChannels.removeAllViews()

        meta.footerBlock
            .takeIf { it.isNotEmpty() }
            ?.let { value ->
                AppCompatTextView(view.context).apply {
                    val lp = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    lp.setMargins(
                        0,
                        view.context.resources.getDimensionPixelSize(R.dimen.product_additional_info_partner_channels_title_margin),
                        0,
                        view.context.resources.getDimensionPixelSize(R.dimen.product_additional_info_partner_channels_title_margin),
                    )
                    TextViewCompat.setTextAppearance(this, R.style.ProductProgramDetailPartnerChannelsTitle)
                    layoutParams = lp

                    TextBindings.bindMetaLabel(this, meta.topBanner, wrapper)
                    // The title is added before the logos layout, so it comes first in the
                    // container.
                    partnerChannels.addView(this)
                    val partnerLogosLayout = LinearLayout(view.context).apply {
                        val lp = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        orientation = LinearLayout.HORIZONTAL
                        layoutParams = lp
                    }

                    // The logos layout itself joins the container only after this call returns.
                    bindPartnerLogos(value, partnerChannels, wrapper, partnerLogosLayout)

                    // Tablet-landscape layouts align the section to the end.
                    if (view.resources.getBoolean(R.bool.isTabletLandscape)) {
                        partnerChannels.gravity = Gravity.END
                    }
                    partnerChannels.visibility = View.VISIBLE
                    partnerChannels.addView(partnerLogosLayout)
                }
            }
    }

    /**
     * Each emitted ActionHandler replaces the view's click listener, so a tap runs the latest
     * handler; a null flow falls back to the default empty action flow.
     */
    @JvmStatic
    fun bindOnClick(view: View, actionModel: Flow<ActionHandler>?, wrapper: LifecycleOwnerWrapper) {

        observeFlow((actionModel ?: ActionBindingAdapters.Defaults.emptyActionFlow()), wrapper.lifecycleOwner()) { actionHandler ->
            view.setOnClickListener {
                actionHandler.execute()
            }
        }
    }

    /**
     * Binds the row's action, then recolours the header and day subtitle on every indicator
     * emission. Only a row in the one registry theme checked below with the indicator true gets
     * the selected colour; true with another theme, or false, gives white. A null item skips the
     * colouring.
     */
    @JvmStatic
    fun bindHeaderColors(itemView: View, vm: DayScheduleItem?, wrapper: LifecycleOwnerWrapper) {
        ActionBindingAdapters.bindAction(itemView, vm, wrapper)
        vm?.let { schedule ->
            observeFlow(schedule.indicator, wrapper.lifecycleOwner()) {
                val isSelected = schedule.theme == NetworkRegistry.UNIS && it
                val colorRes = when {
                    isSelected -> R.color.schedule_selected_day_text_unis
                    else -> R.color.white
                }
                val color: Int =
                    colorRes.let { ContextCompat.getColor(itemView.context, it) }
                itemView.findViewById<TextView>(R.id.header).setTextColor(color)
                itemView.findViewById<TextView>(R.id.day_subtitle).setTextColor(color)
            }
        }
    }

    /**
     * Only two registry themes are handled; any other is logged and leaves the backgrounds
     * unchanged, and a null theme does nothing.
     */
    @JvmStatic
    fun applyPageTheme(view: ConstraintLayout, pageTheme: Network2?) {
        pageTheme?.let {
            when (it) {
                NetworkRegistry.TV5 -> applyLightBackground(view)
                NetworkRegistry.UNIS -> applyUnisBackground(view)
                else -> Log.e("ScheduleItemViewModelAdapter", "Unsupported PageTheme : $it")
            }
        }
    }

    /**
     * Sets the row and expand indicator backgrounds but leaves header_section's background as it
     * is.
     */
    private fun applyLightBackground(view: ConstraintLayout) {
        view.background = AppCompatResources.getDrawable(view.context, R.drawable.schedule_item_background)
        view.findViewById<CheckBox>(R.id.expand_indicator).background = AppCompatResources.getDrawable(view.context, R.drawable.anim_expand_button)
    }
    /**
     * Unlike the light variant, also gives header_section its own background.
     */
    private fun applyUnisBackground(view: ConstraintLayout) {
        view.background = AppCompatResources.getDrawable(view.context, R.drawable.schedule_item_background_unis)
        view.findViewById<CheckBox>(R.id.expand_indicator).background = AppCompatResources.getDrawable(view.context, R.drawable.anim_expand_button_unis)
        view.findViewById<View>(R.id.header_section).background = AppCompatResources.getDrawable(view.context, R.drawable.schedule_item_header_background_unis)
    }
}
