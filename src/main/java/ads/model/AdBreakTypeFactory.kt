/*
 * Maps an ad break typename string to an AdBreakType obtained from BannerBaseBinding.instance.
 */
package ads.model

object AdBreakTypeFactory {

    fun forTypename(typename: String): AdBreakType {
        // Matching is exact and case-sensitive, so "mid_roll" also lands in the else branch.
        return when (typename) {
            "MID_ROLL" -> BannerBaseBinding.instance.midRoll()
            "PRE_ROLL" -> BannerBaseBinding.instance.preRoll()
            "POST_ROLL" -> BannerBaseBinding.instance.postRoll()
            // Unknown types fall back to mid-roll
            else -> BannerBaseBinding.instance.midRoll()
        }
    }
}
