/*
 * Holds a placeholder string together with the PlaceholderType it belongs to.
 */
package app.model

class PlaceholderItem(val placeholder: String, val type: PlaceholderType) {
}
