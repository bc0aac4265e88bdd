package app.content.model

import app.graphql.model.TypedContent
import app.strip.StripTheme

/** A grid or list of tiles, in the colours of its theme; a strip's are its items, theme and block type. */
interface ContentDetails {
    val items: List<*>? get() = null
    val tiles: List<*>? get() = items
    val stripTheme: StripTheme? get() = (this as? ContentItem)?.metadata
    val typedContent: TypedContent? get() = (this as? ContentItem)?.contentType
}
