package app.content.model

import app.imageflow.TextStyles
import binding.ActionModel
import binding.BindingText
import binding.ContentReference
import binding.ImageViewModel

/** A promotional card: its artwork, texts and buttons. Parts a card does not have are null. */
interface CardModel : ContentReference {
    val artwork: TextStyles? get() = null
    val image: TextStyles? get() = null
    val icon: ImageViewModel? get() = null
    val title: BindingText? get() = null
    val titleText: BindingText? get() = null
    val description: BindingText? get() = null
    val playAction: ActionModel? get() = null
    val favoriteAction: ActionModel? get() = null
    val labelAction: ActionModel? get() = null
    val secondaryAction: ActionModel? get() = null
}
