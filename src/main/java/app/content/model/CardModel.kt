package app.content.model

import app.imageflow.TextStyles
import binding.ActionModel
import binding.BindingText
import binding.ContentReference
import binding.ImageViewModel

/**
 * A promotional card: its artwork (for a landscape slot, and the one a portrait slot prefers),
 * its channel badge, texts and buttons. Parts a card does not have are null. Its layouts read the
 * parts under the names after the first eight.
 */
interface CardModel : ContentReference {
    val discountLabel: TextStyles
    val priceLabel: TextStyles
    val badge: ImageViewModel?
    val favoriteButton: ActionModel?
    val favoriteButtonModel: ActionModel?
    val titleModel: BindingText?
    val buttonViewModel: ActionModel?
    val subtitleModel: BindingText?

    val artwork: TextStyles? get() = discountLabel
    val image: TextStyles? get() = priceLabel
    val icon: ImageViewModel? get() = badge
    val title: BindingText? get() = titleModel
    val titleText: BindingText? get() = titleModel
    val description: BindingText? get() = subtitleModel
    val playAction: ActionModel? get() = favoriteButton
    val favoriteAction: ActionModel? get() = favoriteButtonModel
    val labelAction: ActionModel? get() = buttonViewModel
    val secondaryAction: ActionModel? get() = buttonViewModel
}
