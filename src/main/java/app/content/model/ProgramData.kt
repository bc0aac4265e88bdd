/*
 * Each member defaults to null, so an implementer overrides only what its header shows. The
 * product banner, for one, fills the texts, images, play, share, favorite and seasons buttons,
 * while heroImage, gradientImage, the fab actions and both states stay null.
 */
package app.content.model

import app.imageflow.TextStyles
import binding.ActionModel
import binding.BindingText
import binding.BlockUiState
import binding.ImageViewModel

/** A program's header: its images, texts and buttons. Parts a program does not have are null. */
interface ProgramData {
    val title: BindingText? get() = null
    val subtitle: BindingText? get() = null
    val description: BindingText? get() = null
    val headline: BindingText? get() = null
    val detailsText: BindingText? get() = null
    val primaryText: BindingText? get() = null
    val secondaryText: BindingText? get() = null
    val tertiaryText: BindingText? get() = null
    val icon: ImageViewModel? get() = null
    val logo: ImageViewModel? get() = null
    val poster: ImageViewModel? get() = null
    val heroImage: ImageViewModel? get() = null
    val gradientImage: ImageViewModel? get() = null
    val textStyles: TextStyles? get() = null
    val primaryAction: ActionModel? get() = null
    val leftButton: ActionModel? get() = null
    val favoriteAction: ActionModel? get() = null
    /** The seasons button (TV product banner). */
    val seasonsAction: ActionModel? get() = null
    val fabAction: ActionModel? get() = null
    val extendedFabAction: ActionModel? get() = null
    val actionState: BlockUiState? get() = null
    val buttonState: BlockUiState? get() = null
    /**
     * Nullable on purpose: a header with no favorite state reports null rather than false.
     */
    val isFavorite: Boolean? get() = null
}
