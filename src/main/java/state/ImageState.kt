package state

import app.resource.Resource
import binding.HeightSize
import binding.ImageData
import binding.WidthSize
import flow.Flow
import ui.createImageFlow
import we.ButtonModel

/**
 * An image of a tile, fetched for the size of the view that shows it.
 */
class ImageState(val imageFlow: (WidthSize, HeightSize) -> Flow<ImageData>) : ButtonModel(imageFlow)

/**
 * The image of a drawable icon; no icon gives an image with nothing to show.
 */
fun createImage(icon: Resource?): ImageState = ImageState(createImageFlow(icon))
