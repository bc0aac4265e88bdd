/*
 * Schedule rows share this contract: an id plus a type, program or show-more.
 */
package ui.contract

import binding.ContentReference

interface ScheduleItem : ContentReference {

    val type: ItemType

    val id: String

    enum class ItemType { PROGRAM, SHOW_MORE }
}
