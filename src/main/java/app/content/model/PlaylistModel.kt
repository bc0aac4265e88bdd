package app.content.model

import app.graphql.model.TypedContent
import app.strip.StripTheme
import binding.ActionModel
import binding.BindingText
import binding.ImageViewModel

/**
 * A strip of programs shown with an image and a title, in the colours of its theme. Parts a strip
 * does not have are null.
 */
interface PlaylistModel {
    val image: ImageViewModel

    /** Without a fixed width, the image keeps the width of the loaded picture. */
    val hasFixedWidth: Boolean

    fun theme(): StripTheme

    val imageData: ImageViewModel? get() = null
    val stripTheme: StripTheme? get() = null
    val strip: StripTheme? get() = null
    val title: ActionModel? get() = null
    val titleText: BindingText? get() = null
    val bindingText: BindingText? get() = null
    val isInProgress: Boolean get() = false
    val isFeatured: Boolean get() = false
    val items: List<*>? get() = null
    val typedContent: TypedContent? get() = null
}
