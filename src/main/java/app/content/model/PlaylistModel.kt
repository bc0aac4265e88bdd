package app.content.model

import app.graphql.model.TypedContent
import app.strip.StripTheme
import binding.BindingText
import binding.ImageViewModel

/**
 * A strip of programs shown with an image and a title (the promotional strips), in the colours of
 * its theme. Its layout reads the strip's parts under the names after the first three. Without a
 * fixed width, the image keeps the width of the loaded picture.
 */
interface PlaylistModel : ContentItem {
    val imageModel: ImageViewModel
    val isHighlighted: Boolean
    val titleText: BindingText

    val image: ImageViewModel get() = imageModel
    val bindingText: BindingText get() = titleText
    val isFeatured: Boolean get() = isHighlighted
    val strip: StripTheme get() = metadata
    val typedContent: TypedContent get() = contentType
    val hasFixedWidth: Boolean get() = false
}
