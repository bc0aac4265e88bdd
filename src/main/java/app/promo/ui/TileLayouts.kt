/*
 * Maps strip and tile themes to tile layout resources and binds a tile view's button state.
 * layoutForTheme resolves a regular tile layout from the strip theme. viewMoreLayoutFor picks a
 * view-more layout from the header's tile theme, switching to large promotional variants for the
 * four promotional strip themes. Unknown themes are logged and mapped to item_unsupported, and
 * bindMetaTile rebinds the view's button state from the combined click-action and visibility
 * flows.
 */
@file:JvmName("TileLayouts")

package app.promo.ui

import actions.ActionHandler
import android.util.Log
import android.view.View
import androidx.annotation.LayoutRes
import app.strip.StripTheme
import app.strip.StripThemes
import binding.ButtonBinder
import binding.LifecycleOwnerWrapper
import ca.tv5.video.R
import combine.combinePair
import deferred.observeFlow
import org.reactivestreams.Publisher
import domain.program.StripHeader
import domain.program.TileThemes
import ui.ArtworkModel

/**
 * Public wrapper over the private mapping below; because of the JvmName, Java callers reach these
 * top-level functions through TileLayouts.
 */
fun layoutForTheme(
    stripTheme: StripTheme
): Int {
    return tileLayoutFor(
        stripTheme = stripTheme
    )

}

fun View.bindMetaTile(
    metaTile: ArtworkModel,
    lifecycleOwnerWrapper: LifecycleOwnerWrapper
) {

    // Both flows are cast to Publisher<Any> so that combinePair can pair them, and the pair is
    // destructured into action and isVisible.
    @Suppress("UNCHECKED_CAST")
    (metaTile.clickAction.clickFlow as Publisher<Any>).combinePair(
        metaTile.visibilityState.isVisible() as Publisher<Any>
    ).observeFlow(
        lifecycleOwnerWrapper.lifecycleOwner,
    ) { (action, isVisible) ->

        val buttonController = when {
            // The visibility state drives the button when there is no action or the tile is
            // hidden; otherwise the click action does. A null isVisible is not equal to false, so
            // it selects the click action.
            action == ActionHandler.noAction() || isVisible == false -> {
                metaTile.visibilityState
            }
            else -> metaTile.clickAction
        }

        // Rebinds on each combined emission with the controller chosen above.
        ButtonBinder.bindState(this, buttonController, lifecycleOwnerWrapper)
    }
}

@LayoutRes
private fun tileLayoutFor(stripTheme: StripTheme) = when {
    // Themes are compared with == in this order, and the first matching group decides the layout.
    stripTheme == StripThemes.promotionalBlue
            || stripTheme == StripThemes.promotionalTeal
            || stripTheme == StripThemes.promotionalOrange
            || stripTheme == StripThemes.promotionalWhite -> R.layout.item_tile_promotional

    stripTheme == StripThemes.productSet
            || stripTheme == StripThemes.landscapeDetailed
            || stripTheme == StripThemes.landscapeViewed
            || stripTheme == StripThemes.landscapeWithSummary
            || stripTheme == StripThemes.landscape
     -> R.layout.item_tile_landscape

    stripTheme == StripThemes.portraitBlue
            || stripTheme == StripThemes.portraitOrange
            || stripTheme == StripThemes.portraitLargeBlue
            || stripTheme == StripThemes.portraitLargeOrange -> R.layout.item_tile_portrait

    stripTheme == StripThemes.rounded -> R.layout.item_tile_rounded

    stripTheme == StripThemes.productSetList -> R.layout.item_tile_product_set_list

    stripTheme == StripThemes.channels -> R.layout.item_tile_channel_link

    else -> {
        // An unknown theme is logged under the TilePresenterSelector tag and still gets a layout,
        // so the call returns instead of throwing.
        Log.e(
            "TilePresenterSelector",
            "Unsupported StripTheme : ${stripTheme.name}"
        )
        R.layout.item_unsupported
    }
}

// Select View More item presenter layout for the provided [TileTheme] and [StripTheme]
@LayoutRes
fun viewMoreLayoutFor(tileTheme: StripHeader, stripTheme: StripTheme?) = when {
    // Example: a landscape header in a promotionalTeal strip gets
    // item_tile_view_more_promotional_large; in a landscape strip, or with a null stripTheme, it
    // gets item_tile_view_more_landscape.
    tileTheme == TileThemes.landscape() -> when {
        stripTheme == StripThemes.promotionalBlue
                || stripTheme == StripThemes.promotionalTeal
                || stripTheme == StripThemes.promotionalOrange
                || stripTheme == StripThemes.promotionalWhite -> R.layout.item_tile_view_more_promotional_large

        else -> R.layout.item_tile_view_more_landscape
    }

    // Portrait headers follow the same rule, using the portrait promotional-large layout for the
    // four promotional themes.
    tileTheme == TileThemes.portrait() -> when {
        stripTheme == StripThemes.promotionalBlue
                || stripTheme == StripThemes.promotionalTeal
                || stripTheme == StripThemes.promotionalOrange
                || stripTheme == StripThemes.promotionalWhite -> R.layout.item_tile_view_more_portrait_promotional_large


        else -> R.layout.item_tile_view_more_portrait
    }

    else -> {
        // Header themes other than landscape and portrait fall back to item_unsupported whatever
        // the strip theme is.
        Log.e(
            "TilePresenterSelector",
            "Unsupported TileTheme : ${tileTheme.name}"
        )
        R.layout.item_unsupported
    }
}
