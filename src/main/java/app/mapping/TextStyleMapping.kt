/*
 * Wraps a resource in an image-backed button model, returned as an ImageViewModel.
 */
package app.mapping

import binding.ImageViewModel
import we.ButtonModel
import we.ImageFactory
import app.resource.Resource

fun Resource.toTextStyleComponent(): ImageViewModel {
    return ButtonModel(ImageFactory.create(asset = this))
}
