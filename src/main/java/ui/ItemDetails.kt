package ui

import app.model.TileStyle
import binding.HeightSize
import binding.ImageData
import binding.WidthSize
import components.ComponentModel
import deferred.Publishers
import flow.Flow
import ui.style.StyleWrapper
import viewmodel.ActionBlock
import we.ButtonModel

/**
 * The details a tile shows over or beside its artwork: its image (from the constructor), the
 * tile style that colours it, and the texts, icons and buttons of the layouts that show them. A
 * part the tile does not have is null.
 */
open class ItemDetails(
    imageFlowProvider: (WidthSize, HeightSize) -> Flow<ImageData> = { _, _ -> Publishers.justWithDefault() }
) : ComponentModel() {
    open val image: ButtonModel = ButtonModel(imageFlowProvider)

    /** The tile style, which picks the gradient and text colours of the tile. */
    open val flow: Flow<TileStyle>? = null
    open val contentFlow: Flow<TileStyle>? = null
    open val startIcon: Flow<TileStyle>? = null
    open val thumbnail: Flow<TileStyle>? = null

    open val title: StyleWrapper? = null
    open val titleStyle: StyleWrapper? = null
    open val subtitleText: StyleWrapper? = null
    open val style: StyleWrapper? = null

    open val action: ActionBlock? = null
    open val actionBlock: ActionBlock? = null
    open val mainAction: ActionBlock? = null
    open val value: ActionBlock? = null

    open val badge: ButtonModel? = null
    open val button: ButtonModel? = null
    open val buttonModel: ButtonModel? = null
    open val icon: ButtonModel? = null
    open val iconData: ButtonModel? = null
    open val imageData: ButtonModel? = null
    open val endIcon: ButtonModel? = null
    open val coverButton: ButtonModel? = null
    open val posterButton: ButtonModel? = null

    open val muteButton: ButtonModel? = null
}
