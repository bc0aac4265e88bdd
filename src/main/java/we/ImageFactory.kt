package we

import app.resource.Resource
import binding.HeightSize
import binding.ImageData
import binding.WidthSize
import deferred.emptyDeferred
import flow.Flow

/**
 * Builds the image flows of image models: the same image whatever the view's size, from a remote
 * [url] or from a drawable shipped with the app ([title], or [asset] shown while the url loads).
 */
object ImageFactory {

    @JvmStatic
    fun create(
        url: String? = null,
        title: Resource? = null,
        asset: Resource? = null
    ): (WidthSize, HeightSize) -> Flow<ImageData> {
        val image = emptyDeferred(ImageData(url = url, placeholder = asset, error = title))
        return { _, _ -> image }
    }
}
