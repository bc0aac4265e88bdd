/*
 * Pairs an image view model with a meta label and carries the boolean state inherited from
 * BooleanStateHolder.
 */
package app.ui

import app.state.BooleanStateHolder
import binding.BindingText
import binding.ImageViewModel

class ImageMetaLabelItem(val imageViewModel: ImageViewModel,
                         val metaLabel: BindingText) : BooleanStateHolder() {
}
