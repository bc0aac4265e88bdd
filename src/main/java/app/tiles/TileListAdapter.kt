/*
 * Picks a tile layout for each item from the strip theme, the block content type and the item's
 * strip header, and binds the tiles through the shared data-binding adapter. The layout mapper
 * runs in getItemViewType for every position, so its result is both the view type and the layout
 * inflated in onCreateViewHolder. Each inflated binding also receives the strip theme and an
 * optional badge style before its holder is created.
 */
package app.tiles

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.graphql.model.BlockContentTypes.INSTANCE as BlockContentTypes
import app.graphql.model.TypedContent
import app.progress.ProgressStyles.INSTANCE as ProgressStyles
import app.recycler.BindingListAdapter
import app.recycler.ItemDiffCallback
import app.strip.StripTheme
import app.strip.StripThemes
import ca.tv5.video.R
import ui.ArtworkModel
import domain.program.TileThemes

class TileListAdapter(
    private val stripTheme: StripTheme,
    blockType: TypedContent,
    lifecycleOwner: LifecycleOwner
) : BindingListAdapter<ArtworkModel>(
    10,
    11,
    lifecycleOwner,
    ItemDiffCallback(),
    mapper@{ item ->
        return@mapper when (item.stripHeader) {
            //Is this a view more config?//
            TileThemes.landscape() -> when (stripTheme) {
                StripThemes.promotionalBlue, StripThemes.promotionalTeal, StripThemes.promotionalOrange, StripThemes.promotionalWhite -> R.layout.item_tile_view_more_promotional_large
                StripThemes.landscapeDetailed, StripThemes.landscapeWithSummary -> R.layout.item_tile_view_more_landscape_large
                else -> R.layout.item_tile_view_more_landscape
            }
            // Example: an item whose stripHeader equals TileThemes.portrait() in a
            // portraitLargeOrange strip maps to item_tile_view_more_portrait_large.
            TileThemes.portrait() -> when (stripTheme) {
                StripThemes.promotionalBlue, StripThemes.promotionalTeal, StripThemes.promotionalOrange, StripThemes.promotionalWhite -> R.layout.item_tile_view_more_portrait_promotional_large
                StripThemes.portraitLargeBlue, StripThemes.portraitLargeOrange -> R.layout.item_tile_view_more_portrait_large
                else -> R.layout.item_tile_view_more_portrait
            }
            else -> when (stripTheme) {
                StripThemes.promotionalBlue, StripThemes.promotionalTeal, StripThemes.promotionalOrange, StripThemes.promotionalWhite -> R.layout.item_tile_promotional
                StripThemes.landscape -> R.layout.item_tile_landscape
                StripThemes.landscapeDetailed -> R.layout.item_tile_landscape_detailed
                // Example: landscapeWithSummary inside a productSetGridContent block gets the grid
                // summary layout, and any other block type gets the plain summary layout.
                StripThemes.landscapeWithSummary -> if (blockType == BlockContentTypes.productSetGridContent) R.layout.item_tile_landscape_summary_grid
                else R.layout.item_tile_landscape_summary
                StripThemes.landscapeViewed -> R.layout.item_tile_landscape_viewed
                StripThemes.portraitBlue, StripThemes.portraitOrange -> if (blockType == BlockContentTypes.productSetGridContent) R.layout.item_tile_portrait_grid
                else R.layout.item_tile_portrait
                StripThemes.portraitLargeBlue, StripThemes.portraitLargeOrange -> R.layout.item_tile_portrait_large
                StripThemes.productSet -> R.layout.item_tile_product_set
                StripThemes.productSetList -> R.layout.item_tile_product_set_list
                StripThemes.rounded -> R.layout.item_tile_rounded
                StripThemes.channels -> R.layout.item_tile_channel_link
                else -> {
                    // Unmatched themes are logged on every layout lookup and fall back to a
                    // placeholder layout instead of failing.
                    Log.e(
                        "TileItemViewModelAdapter",
                        "Unsupported tile StripTheme: ${stripTheme.name}",
                    )
                    R.layout.item_unsupported
                }
            }
        }
    },
) {
    // Only the rounded theme gets a badge style, and every other theme binds null.
    private val themeBadge = when (stripTheme) {
        StripThemes.rounded -> ProgressStyles.outlinedSmallStyle
        else -> null
    }

    companion object
    {

    }

    // Inflates like the base class but sets the badge and theme variables first, so they are in
    // place before the holder's init runs and before any item is bound.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        binding.setVariable(15, themeBadge)
        binding.setVariable(14, stripTheme)
        return BindingViewHolder(binding)
    }
}
