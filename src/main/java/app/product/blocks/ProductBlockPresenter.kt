package app.product.blocks

import app.model.StyledLabel

/**
 * One season of a product as the season picker shows it: its label and its number (null when the
 * season has none).
 */
abstract class ProductBlockPresenter {
    abstract val label: StyledLabel
    abstract val season: Int?
}
