/*
 * Attaches a TileListAdapter to a RecyclerView, filled either from a fixed list or from a flow of
 * lists, after adding spacing decorations chosen by block type and strip theme. Both entry points
 * return without doing anything when any argument is null. They add decorations only to a view
 * that has none, so repeated setup on the same view does not stack spacing.
 */
package app.tiles

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.graphql.model.BlockContentTypes.INSTANCE as BlockContentTypes
import app.graphql.model.TypedContent
import app.layout.Direction
import app.layout.LayoutConfiguration
import app.layout.OffsetItemDecoration
import app.layout.OffsetStrategy
import app.strip.StripTheme
import app.strip.StripThemes
import binding.ContentReference
import binding.LifecycleOwnerWrapper
import ca.tv5.video.R
import deferred.observeFlow
import flow.Flow

private fun getItemDecorations(
    blockType: TypedContent,
    context: Context,
    stripTheme: StripTheme
): Array<RecyclerView.ItemDecoration> {
    // Grid blocks get horizontal spacing on all items plus vertical spacing that skips the first
    // and last, using a separate dimension for landscapeWithSummary; other blocks get only
    // horizontal spacing that skips the first and last.
    return if (blockType == BlockContentTypes.productSetGridContent) {
        (arrayOf<RecyclerView.ItemDecoration>(
            OffsetItemDecoration(
                context.resources.getDimensionPixelSize(R.dimen.tile_items_padding),
                LayoutConfiguration(Direction.HORIZONTAL, OffsetStrategy.APPLY_ALL)
            ),
            OffsetItemDecoration(
                context.resources.getDimensionPixelSize(
                    if (stripTheme == StripThemes.landscapeWithSummary) {
                        R.dimen.grid_items_landscape_tile_padding
                    } else {
                        R.dimen.grid_items_padding
                    }
                ),
                LayoutConfiguration(
                    Direction.VERTICAL, OffsetStrategy.SKIP_FIRST_AND_LAST
                )
            )
        ))
    } else {
        (arrayOf<RecyclerView.ItemDecoration>(
            OffsetItemDecoration(
                context.resources.getDimensionPixelSize(R.dimen.tile_items_padding),
                LayoutConfiguration(
                    Direction.HORIZONTAL, OffsetStrategy.SKIP_FIRST_AND_LAST
                )
            )
        ))
    }
}

fun RecyclerView.setupTileList(
    tiles: List<ContentReference>?,
    lifecycleOwner: LifecycleOwnerWrapper?,
    stripTheme: StripTheme?,
    blockType: TypedContent?
) {
    if (stripTheme == null) {
        return
    }
    if (tiles == null) {
        return
    }
    if (lifecycleOwner == null) {
        return
    }
    if (blockType == null) {
        return
    }
    if (itemDecorationCount == 0) {
        getItemDecorations(blockType, context, stripTheme).forEach { addItemDecoration(it) }
    }
    // A new adapter is created on every call, replacing any previous one.
    val adapter = TileListAdapter(
        stripTheme, blockType, lifecycleOwner.lifecycleOwner
    )
    // The list is submitted before the adapter is attached to the view.
    adapter.submitList(tiles)
    this.adapter = adapter
}

fun RecyclerView.setupTileFlow(
    tiles: Flow<List<ContentReference>>?,
    lifecycleOwner: LifecycleOwnerWrapper?,
    stripTheme: StripTheme?,
    blockType: TypedContent?
) {
    if (stripTheme == null) {
        return
    }
    if (tiles == null) {
        return
    }
    if (lifecycleOwner == null) {
        return
    }
    if (blockType == null) {
        return
    }
    if (itemDecorationCount == 0) {
        getItemDecorations(blockType, this.context, stripTheme).forEach { addItemDecoration(it) }
    }
    this.adapter = TileListAdapter(
        stripTheme, blockType, lifecycleOwner.lifecycleOwner
    )
    // Each emission goes to whatever TileListAdapter is attached when it arrives, and if the
    // adapter has been replaced by another type the emission is dropped.
    observeFlow(tiles, lifecycleOwner.lifecycleOwner) {
        val currentAdapter = adapter as? TileListAdapter
        currentAdapter?.submitList(it)
    }
}
