package ui

import binding.HeightSize
import binding.ImageData
import binding.WidthSize
import components.ComponentModel
import deferred.Publishers
import flow.Flow
import we.ButtonModel

/**
 * The details a tile shows over or beside its artwork. The image comes from the constructor;
 * every other part is absent (null) unless a model gives it.
 */
open class ItemDetails(
    imageFlowProvider: (WidthSize, HeightSize) -> Flow<ImageData> = { _, _ -> Publishers.justWithDefault() }
) : ComponentModel() {
    open val image: ButtonModel = ButtonModel(imageFlowProvider)
}
