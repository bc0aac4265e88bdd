package app.items

/**
 * Where a tile sits: the position of its strip on the page and its own position in the strip.
 * Either may be unknown.
 */
data class ItemPosition(val channelPosition: Int? = null, val programPosition: Int? = null)
