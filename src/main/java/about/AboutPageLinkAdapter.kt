/*
 * Shows about-page content references in a binding list adapter that picks each row's layout from
 * the item's runtime type. A title item gets a header row, an action model a button link row, and
 * other item data a footer row. Anything else is logged and given the unsupported-item layout.
 */
package about

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import app.recycler.BindingListAdapter
import app.recycler.ItemDiffCallback
import app.selection.ItemData
import app.selection.TitleItem
import binding.ActionModel
import binding.ContentReference
import ca.tv5.video.R

class AboutPageLinkAdapter(
    lifecycleOwner: LifecycleOwner

): BindingListAdapter<ContentReference>(
    10,
    11,
    lifecycleOwner,
    ItemDiffCallback(),
    ItemLayoutResolver::layoutFor
) {
    companion object
}

private object ItemLayoutResolver {
    /**
     * Branches are tried top to bottom, so an item matching several of these types takes the first
     * matching layout.
     */
    fun layoutFor(contentReference: ContentReference) = when(contentReference) {
                is TitleItem -> R.layout.item_about_header
                is ActionModel -> R.layout.item_about_button_link
                is ItemData -> R.layout.item_about_footer
                else -> {
                    // Unknown types are logged and still get a layout, so every item maps to a
                    // layout id.
                    Log.e(
                        "AboutPageLinkItemViewModelAdapter",
                        "Unsupported about page item viewModel : $contentReference"
                    ); R.layout.item_unsupported
                }
            }
}
