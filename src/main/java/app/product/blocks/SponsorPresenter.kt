/*
 * Wraps a sponsor for display. name holds the sponsor's url, and logo is null when the sponsor has
 * no image.
 */
package app.product.blocks

import app.model.ImageDetails
import com.tv5.common.models.Image
import com.tv5.common.models.products.Sponsor

internal class SponsorPresenter constructor(sponsor: Sponsor) {

  val name: String = sponsor.url

  val logo: ImageDetails? = sponsor.image?.let { image: Image ->
    ImageDetails(image = image)
  }

}
