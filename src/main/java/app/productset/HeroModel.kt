/*
 * Implementers supply the banner's fields and a key comparison; the default members map list
 * identity onto that comparison, and content equality onto it plus field-by-field equals.
 */
package app.productset

import app.content.model.BlockItemViewModel
import app.graphql.model.TypedContent
import app.imageflow.ImageFlowItem
import binding.BindingText
import binding.ContentReference
import binding.ImageViewModel
import ui.style.StyleWrapper

/**
 * A theme page's banner block: its background and logo, headline, captions, images and the
 * channel logo; [key] tells two banners apart.
 */
interface HeroModel : BlockItemViewModel {
    val prefix: TypedContent
    val badge: ImageFlowItem
    val title: StyleWrapper
    val description: BindingText
    val subtitle: ImageViewModel?
    val isHighlighted: Boolean
    val chip: ImageViewModel?
    val logo: ImageViewModel
    /**
     * Mutable, and id reads it on each access, so reassigning the key changes the item's id.
     */
    var key: String

    fun sameKeyAs(other: ContentReference): Boolean

    override val id: String get() = key
    override val contentType: TypedContent get() = prefix

    override fun isSameItem(other: ContentReference): Boolean = sameKeyAs(other)

    /**
     * False for any item that is not a banner; nullable subtitle and chip count as equal when both
     * are null.
     */
    override fun isContentEqual(other: ContentReference): Boolean =
        other is HeroModel && sameKeyAs(other) &&
            prefix == other.prefix && badge == other.badge && title == other.title &&
            description == other.description && subtitle == other.subtitle &&
            isHighlighted == other.isHighlighted && chip == other.chip && logo == other.logo
}
