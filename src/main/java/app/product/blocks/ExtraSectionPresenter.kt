/*
 * Holds one labelled section of extras tiles, as built by ExtrasBlockPresenter. Its action is
 * always the extras-group content type, and hasTiles is fixed from the tile array at construction.
 */
package app.product.blocks

import app.graphql.model.BlockContentTypes.INSTANCE as BlockContentTypes
import app.graphql.model.TypedContent
import app.model.StyledLabel
import app.promo.model.ContentBlock
import domain.program.ProductPresenter

internal class ExtraSectionPresenter constructor(
  override val label: StyledLabel?,
  val tilePresenters: Array<ProductPresenter>
) : ContentBlock() {

  override val action: TypedContent = BlockContentTypes.extrasGroup

  val hasTiles: Boolean = this.tilePresenters.isNotEmpty()
}
