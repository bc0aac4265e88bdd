/*
 * Holds a page name and up to three chapter levels, each passed through normalize when
 * constructed; fromMetaData derives them from product metadata.
 */
package analytics

import com.tv5.common.models.pageMetaData.ProductMetaData

class PageData(aPage: String, chapter1: String? = null, chapter2: String? = null, chapter3: String? = null) {
  val page = aPage.normalize()
  val chapter1 = chapter1?.let { it.normalize() }
  val chapter2 = chapter2?.let { it.normalize() }
  val chapter3 = chapter3?.let { it.normalize() }

  companion object {
    /**
     * Episode number wins over season: title "X", episode 3, season 2 gives page "X_episode_3",
     * chapter1 "X", chapter2 "saison_2"; a missing title becomes an empty product name.
     */
    fun fromMetaData(productMetaData: ProductMetaData) =
        (productMetaData.title?.let { it.normalize() } ?: "").let { productName ->
          when {
            productMetaData.episodeNumber != null ->
                PageData(
                    aPage = productName + "_" + "episode" + "_" + productMetaData.episodeNumber,
                    chapter1 = productName,
                    chapter2 = productMetaData.seasonNumber?.let { "saison_" + it.toInt() })
            productMetaData.seasonNumber != null ->
                PageData(
                    aPage = "saison" + "_" + productMetaData.seasonNumber,
                    chapter1 = productName)
            else -> PageData(aPage = productName)
          }
        }
  }
}
