/*
 * Maps each place that emits tags to the template tag it sends. Every getter delegates to a
 * PageCategories member, and no tag is built here. Two getters share a member: navigationSection
 * and defaultSection both return PageCategories.other, so navigation tags and untyped tags land in
 * the same category.
 */
package analytics

import analytics.PageCategories.INSTANCE as PageCategories

/**
 * The template (page category) that each emitting site sends with its tags.
 */
object SectionIds {
    fun productSection(): TemplateTag = PageCategories.home
    fun railSection(): TemplateTag = PageCategories.raltatorHome
    fun heroSection(): TemplateTag = PageCategories.product
    fun featuredSection(): TemplateTag = PageCategories.raltatorProductSet
    fun productDetailSection(): TemplateTag = PageCategories.raltatorProduct
    fun productSetSection(): TemplateTag = PageCategories.productSet
    fun channelSection(): TemplateTag = PageCategories.channel
    fun channelFilterSection(): TemplateTag = PageCategories.schedule
    fun navigationSection(): TemplateTag = PageCategories.other
    fun metaDataSection(): TemplateTag = PageCategories.video
    fun searchSection(): TemplateTag = PageCategories.search
    fun errorSection(): TemplateTag = PageCategories.error
    fun defaultSection(): TemplateTag = PageCategories.other
}
