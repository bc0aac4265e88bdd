package searchcontract

import app.content.model.BlockItemViewModel
import binding.ActionModel

/**
 * The block of other search results: its title and its rows.
 */
interface ItemData : BlockItemViewModel {
    val title: ActionModel
    val items: List<SearchItemData>
}
