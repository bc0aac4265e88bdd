package binding

import app.color.ScheduleElement
import app.resource.Resource
import flow.Flow

/**
 * One image to show: a remote url (with a placeholder drawable while it loads), or a drawable
 * shipped with the app ([error], also shown when the url fails), tinted with [background].
 * [loadedFlow] gives the image that follows once the url has loaded, [fallbackFlow] the one that
 * replaces it when the url fails.
 */
open class ImageData(
    val url: String? = null,
    val placeholder: Resource? = null,
    val error: Resource? = null,
    val background: ScheduleElement? = null,
    val loadedFlow: Flow<ImageData>? = null,
    val fallbackFlow: Flow<ImageData>? = null
)
