/*
 * A closed set of grid filter tabs, each exposing a key and a styled label.
 */
package app.products

import app.model.StyledLabel

sealed class FilterTab {
    abstract val key: String
    abstract val label: StyledLabel
}
