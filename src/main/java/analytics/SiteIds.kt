package analytics

import analytics.ContentActions.INSTANCE as ContentActions

/**
 * The click names of the promotional banners' buttons.
 */
object SiteIds {
    fun featuredSite(): ClickTag = ContentActions.moreInfo
    fun primarySite(): ClickTag = ContentActions.play
    fun secondarySite(): ClickTag = ContentActions.play
    fun alternateSite(): ClickTag = ContentActions.moreInfo
}
