/*
 * Collects the tags sent for a product page. Constructor arguments fill the PageTags fields,
 * mostly from the base product that PageTags resolves. The class body adds content and video
 * fields, which toPropertiesMap reads. The body runs after the superclass constructor, so show and
 * episode are already set when contentName is computed.
 */
package analytics

import ads.model.VideoTypeFactory
import ads.model.VideoTypes
import app.model.IdentityUtils
import app.product.isEpisode
import app.product.isExtra
import app.product.isTrailer
import com.tv5.common.models.products.Product
import com.tv5.common.models.videos.Video

/**
 * Arguments are positional, so their order must match the PageTags constructor; channel falls back
 * from the season's parent product to the product's own channel.
 */
class ProductPageProperties(product: Product) : PageTags(
    // 1. Channel
    product.season
        ?.raltatorParentProduct
        ?.channel
        ?.name
        ?.let { it.normalize() }
        ?: product.channel?.name
            ?.let { it.normalize() },
    // 2. Genre
    PageTags.resolveBaseProduct(product)
        ?.category
        ?.label
        ?.let { it.normalize() },
    // 3. Category
    PageTags.resolveBaseProduct(product)
        ?.kind
        ?.label
        ?.let { it.normalize() },
    // 4. Keywords
    PageTags.resolveBaseProduct(product)
        ?.keywords()
        ?.takeIf { it.isNotEmpty() }
        ?.map { it.label?.let { label -> label.normalize() } ?: "" }
        ?.toTypedArray(),
    // 5. Distributor
    PageTags.resolveBaseProduct(product)
        ?.productionCompany
        ?.let { it.normalize() },
    // 6. Country of origin
    PageTags.resolveBaseProduct(product)
        ?.productionCountry
        ?.let { it.normalize() },
    // 7. Show
    PageTags.productName(product),
    // 8. Show season
    product.seasonNumber?.toString(),
    // 9. Episode
    product.episodeNumber?.toString(),
    // 10. Episode ID (Only episode or bonus have Episode ID)
    if (product.isEpisode() || product.isExtra())
        product.title?.let { it.normalize() }
    else
        null,
    // 11. Content type
    null,
    // 12. Content ID
    null,
    // 13. Content Name
    null,
    // 14. Page
    SectionIds.heroSection().templateName,
    // 15. Is raltator
    product.raltatorInformation != null,
    // 16. Objective
    product.season?.raltatorInformation?.objective?.name?.let { it.normalize() },
    // 17. Audience
    product.season?.raltatorInformation?.targetAudience?.name?.let { it.normalize() },
    // 18. Theme
    PageTags.themeNames(product),
    // 19. Difficulty
    PageTags.difficultyNames(product),
    null
) {
  private val mediaType = VideoTypeFactory.forTypename(product.videoElement?.typeName)
  // Only a video-typed element is cast to Video; any other type leaves video, and so
  // durationSeconds, null.
  private val video =
      if (mediaType == VideoTypes.instance.video())
          IdentityUtils.identity(product.videoElement) as Video?
      else null
  private val durationSeconds: Int? = video?.duration
  val contentId = product.contentId
  // Joins show and episode, e.g. "x" and "4" give "x_4"; without an episode it is the show alone,
  // and without a show it is null.
  val contentName: String? = show?.let { s -> episode?.let { s + "_" + it } ?: s }
  val contentType: String = classify(product)
  // Seconds to milliseconds: 90 becomes 90000.
  val contentDuration: Int? = durationSeconds?.let { it * 1000 }
  val broadcastingType = "a_la_demande"
  // Holds the non-linear program's startsAt, which toPropertiesMap sends under the publication
  // date key.
  val programName: String? = product.activeNonLinearProgram?.startsAt
  val language = "fr"

  private fun classify(product: Product): String {
    // Extra is checked before trailer, so a product matching both is "bonus"; anything else is
    // "principal".
    return when {
      product.isExtra() -> "bonus"
      product.isTrailer() -> "bande-annonce"
      else -> "principal"
    }
  }
}
