package app.content.model

import app.graphql.model.TypedContent
import app.strip.StripTheme

/** A grid or list of tiles, in the colours of its theme. */
interface ContentDetails {
    val items: List<*>? get() = null
    val tiles: List<*>? get() = null
    val stripTheme: StripTheme? get() = null
    val typedContent: TypedContent? get() = null
}
