package viewstate

import app.resource.Resource
import binding.ImageData

/**
 * An image of the ads page: a drawable shipped with the app, or a remote url (none shows nothing).
 */
class ImageViewState(drawable: Resource? = null, imageUrl: String? = null) : ImageData(url = imageUrl, error = drawable)
