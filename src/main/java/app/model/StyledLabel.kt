/*
 * Open label whose text can be replaced while its Style stays fixed.
 */
package app.model

open class StyledLabel(text: String?, val style: Style) {
    var text = text

    /**
     * Copied from style.name once, at construction.
     */
    private val styleName = style.name
}
