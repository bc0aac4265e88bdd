package app.content.model

import app.graphql.model.TypedContent
import binding.ContentReference

/**
 * A block of a page: its id and the type of content it shows, which picks its layout. A list
 * rebinds a block only when [isContentEqual] tells that its content changed.
 */
interface BlockItemViewModel : ContentReference {
    val id: String
    val contentType: TypedContent

    fun isContentEqual(other: ContentReference): Boolean

    override fun hasSameContentAs(other: ContentReference): Boolean = isContentEqual(other)
}
