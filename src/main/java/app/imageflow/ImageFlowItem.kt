/*
 * Wraps an image provider in a button model that also answers text-style queries, returning
 * secondaryFlow, which defaults to null, as the title style and primaryFlow as the body style.
 */
package app.imageflow

import app.model.ImageType as ImageInfo
import binding.HeightSize
import binding.ImageData
import binding.WidthSize
import flow.Flow
import we.ButtonModel

class ImageFlowItem(
    imageFlowProvider: (WidthSize, HeightSize) -> Flow<ImageData>,
    private val primaryFlow: ImageInfo?,
    private val secondaryFlow: ImageInfo? = null
) : ButtonModel(imageFlowProvider), TextStyles {

    override fun getTitleStyle(): ImageInfo? = secondaryFlow

    override fun getBodyStyle(): ImageInfo? = primaryFlow
}
