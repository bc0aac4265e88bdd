package app.mapping

import binding.ImageViewModel
import components.ButtonModel
import components.imageContent
import resource.Resource

/**
 * The resource becomes the image content of a button model, returned as an ImageViewModel.
 */
fun Resource.toTextStyleComponent(): ImageViewModel {
    return ButtonModel(imageContent(image = this))
}
