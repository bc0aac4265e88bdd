/*
 * Maps a product-biographies block into one BiographyGroupModel per biography group, and resolves
 * the block's type name into its action.
 */
package app.product.blocks

import app.graphql.model.ContentTypeResolver
import app.graphql.model.TypedContent
import app.promo.model.ContentBlock
import com.tv5.common.models.blocks.ArtisanBlocksProductBiographiesContent
import com.tv5.common.models.products.BiographyGroup

internal class BiographiesBlockPresenter constructor(block: ArtisanBlocksProductBiographiesContent) :
  ContentBlock() {

  /**
   * A missing product or a missing group list gives an empty array, which makes isVisible false.
   */
  val biographies: Array<BiographyGroupModel> =
    block.biographiesProduct?.biographyGroups()?.map { biographyGroup: BiographyGroup ->
      BiographyGroupModel(biographyGroup = biographyGroup)
    }?.toTypedArray() ?: arrayOf<BiographyGroupModel>()

  val isVisible: Boolean = biographies.isNotEmpty()

  override val action: TypedContent = ContentTypeResolver.resolve(block.typeName)

}
