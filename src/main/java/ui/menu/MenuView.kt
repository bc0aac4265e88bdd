package ui.menu

import com.tv5.common.models.Menu

/**
 * A menu of the backend (the about page's) as its page shows it: one item per link, in order.
 */
class MenuView(menu: Menu) {
    val items: List<Item> = menu.linkArray().orEmpty().map { Item(it.label, it.url) }

    class Item(val label: String?, val link: String?)
}
