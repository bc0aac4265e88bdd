/*
 * Builds poster image providers, functions from a slot's width and height to a flow of image
 * requests. When primary is null each create method returns a shared fallback provider; otherwise
 * it returns a lambda that picks a URL per slot, resizes it to the slot height and wraps the
 * request with emptyDeferred. The placeholder variant also tags requests with the poster
 * placeholder asset.
 */
package app.poster

import app.model.ImageDetails
import binding.HeightSize
import binding.ImageData
import binding.WidthSize
import deferred.emptyDeferred
import flow.Flow
import app.poster.ImageAsset as ImageType
import app.time.ImageUrl as SizedUrl
import binding.ImageData as ImageRequest
import ui.createImageFlow

object PosterImages {
    val emptyPosterFlow: (WidthSize, HeightSize) -> Flow<ImageData> =
        createImageFlow()

    private val placeholderPosterFlow: (WidthSize, HeightSize) -> Flow<ImageData> =
        createImageFlow(type = ImageType.POSTER_PLACEHOLDER)

    val defaultRequestParams: ImageData = ImageRequest()

    fun createPosterFlow(primary: ImageDetails?, secondary: ImageDetails? = null): (WidthSize, HeightSize) -> Flow<ImageData> =
        if (primary != null) {
            { widthSize, heightSize ->
                // Portrait slots prefer the secondary image when it has a URL
                val uri = if (widthSize.width <= heightSize.height && secondary?.imageUrl != null) secondary.imageUrl else primary.imageUrl
                // Example: a 300 by 450 slot with a secondary URL requests that URL via
                // resizedUrl(450); a square slot counts as portrait because the test is <=. A null
                // URL falls back to defaultRequestParams.
                uri?.let { ImageRequest(url = SizedUrl(it).resizedUrl(heightSize.height)).emptyDeferred() } ?: defaultRequestParams.emptyDeferred()
            }
        } else emptyPosterFlow

    fun createPlaceholderPosterFlow(primary: ImageDetails?, secondary: ImageDetails? = null): (WidthSize, HeightSize) -> Flow<ImageData> =
        if (primary != null) {
            { widthSize, heightSize ->
                // Portrait slots prefer the secondary image when it has a URL
                val uri = if (widthSize.width <= heightSize.height && secondary?.imageUrl != null) secondary.imageUrl else primary.imageUrl
                // The null-URL fallback is the shared defaultRequestParams, which carries no
                // placeholder.
                uri?.let {
                    ImageRequest(
                        url = SizedUrl(it).resizedUrl(heightSize.height),
                        placeholder = ImageType.POSTER_PLACEHOLDER
                    ).emptyDeferred()
                } ?: defaultRequestParams.emptyDeferred()
            }
        } else placeholderPosterFlow
}
