/*
 * Turns a presenter's tags into chips and decides when two tag blocks count as the same list item.
 * A tag with a value gets a chip whose action is a navigation tracking event wrapping a handler
 * that opens the theme page for that value. A tag with no value gets an empty handler. Chip colors
 * depend on the tag kind and on whether the tag has a value. The equality checks read the retained
 * presenter of both items.
 */
package app.collection.ui

import analytics2.EventType
import analytics2.TrackEventAction
import app.graphql.model.TypedContent
import app.mapping.toLabel
import app.model.content.AnalyticsItem
import app.model.content.ItemKindCatalog
import app.navigation.ThemePageNavigationInfo
import app.navigation.NavigationDelegate
import app.poster.ColorPalette.INSTANCE as ColorPalette
import app.product.blocks.ProductTagsPresenter
import ui.style.StyleWrapper
import binding.ContentReference
import viewmodel.BaseViewModel
import actions.ActionHandler
import actions.BannerAction
import deferred.emptyDeferred
import app.content.model.BlockItemViewModel
import app.content.model.ContentModel

class ProductTagsItem(
    productTagsPresenter: ProductTagsPresenter,
    navigationDelegate: NavigationDelegate
) : BaseViewModel(), ContentModel, BlockItemViewModel {

    /**
     * Kept so isSameItem can compare tag labels with another item's presenter.
     */
    private val presenter = productTagsPresenter

    /**
     * A null tag list gives an empty chip list; otherwise the chips follow the tag order.
     */
    override val chips: List<StyleWrapper> = productTagsPresenter.complexTags?.mapIndexed { _, tag ->
        tag.label.toLabel().apply {
            // The non-null value becomes the slug handed to the theme page navigation.
            action = tag.value?.let {
                emptyDeferred(
                    TrackEventAction(
                        event = EventType.NAVIGATION,
                        eventInfo = tag.link,
                        actionBlock = TagClickHandler(
                            navigationDelegate = navigationDelegate,
                            slug = it,
                        )
                    )
                )
            } ?: emptyDeferred(ActionHandler.empty())
            // Tags with a value get the two-color model, and the rest get the single-color model.
            caption = if (tag.value.isNullOrEmpty()) {
                emptyDeferred(buildDefaultTagModel(tag.kind))
            } else {
                emptyDeferred(buildTagModelWithPrice(tag.kind))
            }
        }
    } ?: mutableListOf()

    override val contentType: TypedContent = productTagsPresenter.action
    override val id: String = contentType.toString()

    /**
     * Items match only when they have the same tag count, the same id and equal
     * labels position by position. Tag values and kinds are not compared.
     */
    override fun isSameItem(other: ContentReference): Boolean {
        val item = other as? ProductTagsItem
        return when {
            item == null -> false
            // This check also passes when both tag lists are null. The label loop then does
            // nothing, and the result rests on the id alone.
            presenter.complexTags?.size != item.presenter.complexTags?.size -> false
            id != item.id -> false
            else -> {
                presenter.complexTags?.forEachIndexed { index, tag ->
                    if (tag.label != item.presenter.complexTags?.get(index)?.label) {
                        // This return leaves isSameItem itself, not just the lambda, as soon as
                        // one label differs.
                        return false
                    }
                }
                true
            }
        }
    }

    /**
     * Content equality uses the same test, so an item that already matches is never reported as
     * changed in content.
     */
    override fun isContentEqual(other: ContentReference): Boolean = isSameItem(other)

    /**
     * Unknown kinds print a message and fall back to the primary-kind color.
     */
    private fun buildDefaultTagModel(tagType: AnalyticsItem): BannerAction {
        return when (tagType) {
            ItemKindCatalog.getPrimaryKind() -> BannerAction(ColorPalette.getUmber())
            ItemKindCatalog.getSecondaryKind() -> BannerAction(ColorPalette.getGraphite())
            else -> {
                print("Unsupported tagType : ${tagType.name}")
                BannerAction(ColorPalette.getUmber())
            }
        }
    }

    /**
     * Uses the same kind mapping as the default model and adds a second color.
     */
    private fun buildTagModelWithPrice(tagType: AnalyticsItem): BannerAction {
        return when (tagType) {
            ItemKindCatalog.getPrimaryKind() -> BannerAction(ColorPalette.getUmber(), ColorPalette.getTaupe())
            ItemKindCatalog.getSecondaryKind() -> BannerAction(ColorPalette.getGraphite(), ColorPalette.getSlate())
            else -> {
                print("Unsupported tagType : ${tagType.name}")
                BannerAction(ColorPalette.getUmber(), ColorPalette.getTaupe())
            }
        }
    }

    /**
     * A function object used as the chip's click block. It forwards its argument, along with the
     * slug, to the navigation delegate.
     */
    private class TagClickHandler(
        val navigationDelegate: NavigationDelegate,
        private val slug: String
    ) : (Any?) -> Unit {

        override fun invoke(p1: Any?) {
            navigationDelegate.onDataLoaded(
                ThemePageNavigationInfo(
                    slug = slug
                ),
                p1
            )
        }
    }
}
