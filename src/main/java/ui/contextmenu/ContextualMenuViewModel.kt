package ui.contextmenu

/** A context menu: its options, shown in this order. */
interface ContextualMenuViewModel {
    val options: List<ContextualMenuOption>
}
