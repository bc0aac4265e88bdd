/*
 * Adapts an ArtisanStripViewModel into a ContentItem. The theme and action are copied straight
 * across, the call-to-action becomes a clickable title, and each product resource becomes a
 * product state. The class is open, so ProductStripViewModel can build on this same strip mapping
 * and add its poster fields.
 */
package app.collection.ui

import actions.ActionHandler
import analytics2.AnalyticEventBuilder
import app.content.model.ContentItem
import app.graphql.model.TypedContent
import app.mapping.buildProductState
import app.mapping.toComponentModel
import app.navigation.NavigationDelegate
import app.navigation.ThemePageNavigationInfo
import app.product.similar.DismissViewedProductUseCase
import app.product.similar.TrackAnalyticsEventUseCase
import app.strip.ArtisanStripViewModel
import app.strip.StripTheme
import deferred.emptyDeferred
import app.items.ItemPosition
import viewmodel.ActionBlock
import viewmodel.BaseViewModel

open class BaseStripViewModel(
    private val stripPresenter: ArtisanStripViewModel,
    private val navigationDelegate: NavigationDelegate,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    private val dismissViewedProductUseCase: DismissViewedProductUseCase,
    private val position: Int?,
) : BaseViewModel(), ContentItem {

    override val metadata: StripTheme = stripPresenter.theme
    override val contentType: TypedContent = stripPresenter.action
    override val title: ActionBlock = stripPresenter.cta.toComponentModel {
        // Clicking the title first records a strip-title analytics event with the CTA name and
        // this strip's position, which may be null. It then asks the navigation delegate to open a
        // theme page built from the heading and channel id, passing on the click origin.
        clickAction = (
            emptyDeferred(
                ActionHandler { origin ->
                    trackAnalyticsEventUseCase.track(AnalyticEventBuilder.stripTitleClickEvent(stripPresenter.cta.name, position))
                    navigationDelegate.onDataLoaded(
                        ThemePageNavigationInfo(
                            stripPresenter.heading,
                            stripPresenter.channelId
                        ),
                        origin
                    )
                }
            ))
    }

    /**
     * Each item gets an ItemPosition that pairs the strip's position with the product resource's
     * own position.
     */
    override val items = stripPresenter.items.map { productResource ->
        productResource.buildProductState(
            navigationDelegate,
            trackAnalyticsEventUseCase,
            dismissViewedProductUseCase,
            position = ItemPosition(position, productResource.position)
        )
    }

    /**
     * The id is the CTA name, or an empty string when the name is null, joined with the theme's
     * string form.
     */
    override val id = (stripPresenter.cta.name ?: "") + metadata
}
