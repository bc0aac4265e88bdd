/*
 * Maps the four promotional strip themes onto backgrounds, text colours and icon tints for
 * promotional views, and binds the visibility and title of a schedule promo container. Each
 * styling method picks a resource with a when over StripThemes. applyIconTint has the only
 * fallback branch, so for any other theme the other methods leave the view as it was.
 * bindPromoSections observes two LiveData sources of ScheduleViewModel against one lifecycle
 * owner.
 */
package app.icons

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.Observer
import app.content.model.PlaylistModel
import app.schedule.ScheduleViewModel
import app.strip.StripTheme
import app.strip.StripThemes
import binding.LifecycleOwnerWrapper
import ca.tv5.video.R
import deferred.observeFlow

object PromoBindings {

    @JvmStatic
    fun applyViewBackground(view: View, viewModel: PlaylistModel) {
        when (viewModel.metadata) {
            StripThemes.promotionalBlue -> {
                view.background = AppCompatResources.getDrawable(view.context, R.drawable.promotional_content_blue_background)
            }
            StripThemes.promotionalTeal -> {
                view.background = AppCompatResources.getDrawable(view.context, R.drawable.promotional_content_teal_background)
            }
            StripThemes.promotionalOrange -> {
                view.background = AppCompatResources.getDrawable(view.context, R.drawable.promotional_content_orange_background)
            }
            StripThemes.promotionalWhite -> {
                view.background = AppCompatResources.getDrawable(view.context, R.drawable.promotional_content_white_background)
            }
        }
    }

    @JvmStatic
    fun applyTextColor(textView: TextView, theme: StripTheme) {
        when (theme) {
            StripThemes.promotionalBlue -> textView.setTextColor(ContextCompat.getColor(textView.context, R.color.bright_turquoise))
            StripThemes.promotionalOrange -> textView.setTextColor(ContextCompat.getColor(textView.context, R.color.terracota))
            StripThemes.promotionalTeal, StripThemes.promotionalWhite -> {
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.big_stone))
            }
        }
    }

    @JvmStatic
    fun applyInvertedTextColor(textView: TextView, theme: StripTheme) {
        when (theme) {
            StripThemes.promotionalBlue, StripThemes.promotionalTeal ->
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.white))
            StripThemes.promotionalOrange -> textView.setTextColor(ContextCompat.getColor(textView.context, R.color.terracota))
            StripThemes.promotionalWhite -> {
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.big_stone))
            }
        }
    }

    @JvmStatic
    fun applyThemeBackground(view: View, theme: StripTheme) {
        when (theme) {
            StripThemes.promotionalBlue -> {
                view.background = AppCompatResources.getDrawable(view.context, R.drawable.promotional_content_blue_background)
            }

            StripThemes.promotionalTeal -> {
                view.background = AppCompatResources.getDrawable(view.context, R.drawable.promotional_content_teal_background)
            }

            StripThemes.promotionalOrange -> {
                view.background = AppCompatResources.getDrawable(view.context, R.drawable.promotional_content_orange_background)
            }

            StripThemes.promotionalWhite -> {
                view.background = AppCompatResources.getDrawable(view.context, R.drawable.promotional_content_white_background)
            }
        }
    }

    @JvmStatic
    fun applyIconTint(imageView: ImageView, theme: StripTheme) {
        val colorToSet = when (theme) {
            StripThemes.promotionalBlue, StripThemes.promotionalTeal, StripThemes.promotionalWhite -> {
                R.color.white
            }
            StripThemes.promotionalOrange -> {
                R.color.terracota
            }
            else -> R.color.white
        }

        // A single-colour ColorStateList applies the same tint in every view state.
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(
                ContextCompat.getColor(imageView.context, colorToSet)
        ))
    }

    @JvmStatic
    fun applyViewMoreBackground(view: View, theme: StripTheme) {
        when (theme) {
            StripThemes.promotionalBlue -> {
                view.background = AppCompatResources.getDrawable(view.context, R.drawable.promotional_content_blue_background)
            }
            StripThemes.promotionalTeal -> {
                view.background = AppCompatResources.getDrawable(view.context, R.drawable.promotional_content_teal_background)
            }
            StripThemes.promotionalOrange -> {
                view.background = AppCompatResources.getDrawable(view.context, R.drawable.promotional_content_orange_background)
            }
            StripThemes.promotionalWhite -> {
                view.background =
                    AppCompatResources.getDrawable(view.context, R.drawable.promotional_content_view_more_white_background)
            }

        }
    }

    @JvmStatic
    fun applyTextOnDark(textView: TextView, theme: StripTheme) {
        when(theme) {
            StripThemes.promotionalBlue, StripThemes.promotionalTeal, StripThemes.promotionalWhite -> {
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.white))
            }
            StripThemes.promotionalOrange -> {
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.terracota))
            }
        }
    }

    @JvmStatic
    fun bindPromoSections(
        containerView: LinearLayoutCompat,
        viewModel: ScheduleViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        // The top section shows only for a non-null list with at least one entry; a null or empty
        // list sets GONE, so the section takes no layout space.
        viewModel.programs.observe(
            lifecycleOwnerWrapper.lifecycleOwner(),
            Observer { telecastList ->
                containerView.findViewById<View>(R.id.promoTopSection).visibility = if (
                    telecastList != null && telecastList.isNotEmpty()
                ) View.VISIBLE else View.GONE
            }
        )
        // Holds the most recent non-null title model so that observers started for earlier models
        // can tell they are stale.
        var currentTitleModel: Any? = null
        viewModel.titleLive.observe(
            lifecycleOwnerWrapper.lifecycleOwner(),
            Observer { actionModel ->
                actionModel?.let {
                    // Each non-null model emitted starts a title observer tied to the same owner,
                    // and only the latest model's observer updates the title.
                    // A null model leaves the title text as it was.
                    currentTitleModel = it
                    observeFlow(it.label(), lifecycleOwnerWrapper.lifecycleOwner()) { titleText ->
                        if (currentTitleModel === it) {
                            containerView.findViewById<TextView>(R.id.title).text = titleText
                        }
                    }
                }
            }
        )
    }
}
