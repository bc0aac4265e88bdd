package app.videoinfo

import naming.NamedValue

/**
 * Wraps a name through NamedValue and adds no state of its own.
 */
class ProgramAdsType(name: String): NamedValue(name)

/**
 * The ads a video gets: those of a broadcast program, or those of a clip.
 */
object DistributionTypes {
    val programAds = ProgramAdsType("PROGRAM_ADS")
    val clipAds = ProgramAdsType("CLIP_ADS")
}
