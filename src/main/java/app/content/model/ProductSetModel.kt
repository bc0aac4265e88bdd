package app.content.model

import binding.BindingText
import binding.ImageViewModel

/** A product set's header texts and icon rows. */
interface ProductSetModel {
    val titleText: BindingText? get() = null
    val infoText: BindingText? get() = null
    val actionText: BindingText? get() = null
    val infoImages: List<ImageViewModel>? get() = null
    val actionImages: List<ImageViewModel>? get() = null
    /** The set's items, one card each in the TV row. */
    val items: List<Any>
}
