package binding

/**
 * An item of a list. A list keeps the view of an item that [isSameItem] matches and rebinds it
 * only when [hasSameContentAs] tells that its content changed.
 */
interface ContentReference {
    fun isSameItem(other: ContentReference): Boolean = this == other

    fun hasSameContentAs(other: ContentReference): Boolean = this == other
}
