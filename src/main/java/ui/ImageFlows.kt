package ui

import app.resource.Resource
import binding.HeightSize
import binding.ImageData
import binding.WidthSize
import deferred.emptyDeferred
import flow.Flow

/**
 * An image with no url, whatever the size of its view: the drawable [type] (nothing without one).
 */
fun createImageFlow(type: Resource? = null): (WidthSize, HeightSize) -> Flow<ImageData> =
    { _, _ -> emptyDeferred(ImageData(placeholder = type)) }
