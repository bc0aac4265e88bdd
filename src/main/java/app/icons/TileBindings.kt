/*
 * Applies a tile's style to its text colour and gradient image. Each method observes a TileStyle
 * flow against the owner's lifecycle and maps every emitted style onto a colour or drawable
 * resource. Both methods do nothing when the flow is null.
 */
package app.icons

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.model.TileStyle
import app.model.TileStyles
import binding.BindingAdapters
import binding.LifecycleOwnerWrapper
import ca.tv5.video.R
import deferred.observeFlow
import flow.Flow
import ui.style.StyleWrapper

object TileBindings {

    @JvmStatic
    fun applyTileText(
        textView: TextView,
        style: StyleWrapper?,
        tileStyle: Flow<TileStyle>?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        // Without a StyleWrapper the text view is left untouched, even when a tile style is given,
        // because the colour observer sits inside this branch.
        if (style != null) {
            BindingAdapters.bindStyle(textView, style, lifecycleOwnerWrapper)
            if (tileStyle != null) {
                observeFlow(tileStyle, lifecycleOwnerWrapper.lifecycleOwner()) {
                    textView.setTextColor(
                        ContextCompat.getColor(
                            textView.context, when (it) {
                                TileStyles.blue -> R.color.colorAccent
                                TileStyles.orange -> R.color.portrait_orange_tile_subtitle
                                // View-more and product-set tiles, like any other style, get white
                                // text.
                                TileStyles.viewMore, TileStyles.productSet -> R.color.white
                                else -> R.color.white
                            }
                        )
                    )
                }
            }
        }
    }

    @JvmStatic
    fun applyTileImage(
        imageView: ImageView,
        tileStyle: Flow<TileStyle>?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        if (tileStyle != null) {
            observeFlow(tileStyle, lifecycleOwnerWrapper.lifecycleOwner()) {
                // For a style outside the four, the elvis return skips setImageResource, so the
                // image from an earlier emission or from the layout stays.
                imageView.setImageResource(
                    when (it) {
                        TileStyles.blue -> R.drawable.gradient_portrait_down_blue
                        TileStyles.orange -> R.drawable.gradient_down_orange
                        TileStyles.viewMore -> R.drawable.item_tile_view_more_gradient
                        TileStyles.productSet -> R.drawable.item_tile_product_set_list_gradient
                        else -> null
                    } ?: return@observeFlow
                )
            }
        }
    }
}
