/*
 * Turns a product-tags block into styled tag labels and complex-tag models. Each complex-tag model
 * carries the tagged product and the channel context.
 */
package app.product.blocks

import app.graphql.model.ChannelContent
import app.graphql.model.ContentTypeResolver
import app.graphql.model.TypedContent
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.promo.model.ContentBlock
import com.tv5.common.models.blocks.ArtisanBlocksProductTagsContent
import com.tv5.common.models.products.ComplexTag

class ProductTagsPresenter constructor(
  block: ArtisanBlocksProductTagsContent,
  context: ChannelContent
) : ContentBlock() {

  /**
   * Each tag is lowercased, then its first letter is title-cased; for example, "DRAME HISTORIQUE"
   * becomes "Drame historique". A missing product or tag list leaves this null, not empty.
   */
  private val tagLabels: Array<StyledLabel>? =
    block.tagsProduct?.tags()?.map { tag: String ->
      StyledLabel(
        text = tag.lowercase()
          .replaceFirstChar { char -> if (char.isLowerCase()) char.titlecase() else char.toString() },
        style = TextKeys.productTag
      )
    }?.toTypedArray()

  val complexTags: Array<ComplexTagModel>? = block.tagsProduct?.complexTags()?.map { tag: ComplexTag ->
    ComplexTagModel(
      tag = tag,
      product = block.tagsProduct,
      context = context
    )
  }?.toTypedArray()

  override val action: TypedContent = ContentTypeResolver.resolve(block.typeName)

}
