package ads.model

/**
 * The positions an ad break takes in a video, one instance each.
 */
class BannerBaseBinding private constructor() {
    private val preRoll = AdBreakType("preRoll", "PRE_ROLL")
    private val midRoll = AdBreakType("midRoll", "MID_ROLL")
    private val postRoll = AdBreakType("postRoll", "POST_ROLL")

    fun preRoll() = preRoll

    fun midRoll() = midRoll

    fun postRoll() = postRoll

    companion object {
        val instance = BannerBaseBinding()
    }
}
