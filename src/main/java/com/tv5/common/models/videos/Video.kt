/*
 * Describes a playable video with encodings, credits timestamp, duration, subtitles and ads, all
 * optional except __typename.
 */
package com.tv5.common.models.videos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Video(
  @Suppress("PropertyName")
  @SerialName("__typename")
  override val  __typename: String,
  override val mediaId: String? = null, 
  val encodings: Encodings? = null,
  val creditsTimestamp: Int? = null,
  @SerialName("subtitles")
  val subtitleList: List<Subtitle>? = null,
  @SerialName("ads")
  val adList: List<Ad>? = null,
  val duration: Int? = null
): VideoElement() {
  override val typeName: String
      get() = __typename

  /**
   * Copies the decoded ad list into a new array on every read, and returns null when no ads were
   * decoded.
   */
  val ads: Array<Ad>?
      get() = adList?.toTypedArray()
}
