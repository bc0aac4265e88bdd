package ui.style

import app.model.Style
import actions.BannerAction
import components.PosterInfo
import deferred.emptyDeferred
import flow.Flow

open class StyleWrapper(private val style: Style) : PosterInfo(), ObservableValue {
    /** The colours of a text drawn as a chip: its normal colour and, when it can be pressed, its pressed one. */
    var caption: Flow<BannerAction> = emptyDeferred(BannerAction())

    /**
     * Always returns the style given at construction; it is never replaced.
     */
    override fun getStyle(): Style {
        return style
    }


}
