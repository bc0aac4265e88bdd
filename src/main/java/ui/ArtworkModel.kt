package ui

import binding.HeightSize
import binding.ImageData
import binding.WidthSize
import flow.Flow
import viewmodel.BaseViewModel
import we.ButtonModel

/**
 * A tile: its artwork, built from [imageFlowProvider], and the texts, buttons and details shown
 * with it. Parts a tile does not have are null. Two tiles are the same item when their ids are
 * equal.
 */
open class ArtworkModel(
    imageFlowProvider: (WidthSize, HeightSize) -> Flow<ImageData>,
    open val id: String
) : BaseViewModel() {
    open val image: ButtonModel = ButtonModel(imageFlowProvider)
}
