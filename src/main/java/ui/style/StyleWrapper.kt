package ui.style

import app.model.Style
import components.PosterInfo

open class StyleWrapper(private val style: Style) : PosterInfo(), ObservableValue {
    /**
     * Always returns the style given at construction; it is never replaced.
     */
    override fun getStyle(): Style {
        return style
    }


}
