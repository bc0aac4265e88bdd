package app.imageflow

import app.model.ImageInfo
import binding.HeightSize
import binding.ImageData
import binding.WidthSize
import flow.Flow
import ui.ButtonModel

/**
 * The title style comes from secondaryFlow and the body style from primaryFlow. Omitting
 * secondaryFlow leaves the title style null.
 */
class ImageFlowItem(
    imageFlowProvider: (WidthSize, HeightSize) -> Flow<ImageData>,
    private val primaryFlow: ImageInfo?,
    private val secondaryFlow: ImageInfo? = null
) : ButtonModel(imageFlowProvider), TextStyles {

    override val titleStyle: ImageInfo?
        get() = secondaryFlow

    override val bodyStyle: ImageInfo?
        get() = primaryFlow
}
