/*
 * Builds a filterable product grid from a grid block. One MutableValue holds the active filter
 * key, and productItems, the filter button's text, click action and background, and the clear
 * button's icon are all mapped from it. Setting it from the filter dialog or the clear button
 * therefore updates them together. items is a fixed, unfiltered list built once, while
 * productItems rebuilds row models on every filter change.
 */
package app.productset

import actions.ActionHandler
import actions.BannerAction
import app.graphql.model.TypedContent
import app.mapping.buildProductState
import app.mapping.toLabelComponent
import app.navigation.NavigationDelegate
import app.poster.ColorPalette.INSTANCE as ColorPalette
import app.poster.ImageAsset
import app.product.similar.DismissViewedProductUseCase
import app.product.similar.TrackAnalyticsEventUseCase
import app.products.ProductSetGridBlock
import app.strip.StripTheme
import viewmodel.ActionBlock
import viewmodel.BaseViewModel
import binding.ActionModel
import flow.Flow
import deferred.map
import deferred.MutableValue
import deferred.Publishers
import deferred.emptyDeferred
import deferred.filter
import deferred.retry
import ui.ArtworkModel as RowItem

class ProductSetGrid(
    productSetGridPresenter: ProductSetGridBlock,
    navigationDelegate: NavigationDelegate,
    trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    dismissViewedProductUseCase: DismissViewedProductUseCase
) : BaseViewModel(), ProductSetContent {

    /**
     * This key is compared against product kind or category ids. Its starting value lets every
     * product pass in productItems and is the value hasActiveFilter tests against.
     */
    private val activeFilter: MutableValue<String> = Publishers.just("")
    private val hasActiveFilter = activeFilter.map { it != "" }

    override val prefix: TypedContent = productSetGridPresenter.action
    override val items: List<RowItem>
    override val filterButton: ActionModel
    override val title: ActionModel
    override val productItems: Flow<List<RowItem>>
    override val clearButton: ActionModel
    override val metadata: StripTheme = productSetGridPresenter.getGridLayout()
    override var key: String

    init {
        items = productSetGridPresenter.getPresenters().map {
            it.buildProductState(
                navigationDelegate,
                trackAnalyticsEventUseCase,
                dismissViewedProductUseCase
            )
        }

        title = productSetGridPresenter.label.toLabelComponent {
            setVisible(emptyDeferred(true))
        }

        // The block's defaultFilter chooses which field is compared: the kind id when it equals
        // "kind", otherwise the category id. An item with no product, or with a null id, never
        // matches a set filter. For example, filter c1 keeps only products whose category id is
        // c1.
        productItems = activeFilter.map { filter ->
            productSetGridPresenter.getPresenters().filter { item ->
                filter == "" ||
                    (if (productSetGridPresenter.defaultFilter == "kind") {
                        item.product?.kind?.id
                    } else {
                        item.product?.category?.id
                    } == filter)
            }.map { filteredItem ->
                filteredItem.buildProductState(
                    navigationDelegate,
                    trackAnalyticsEventUseCase,
                    dismissViewedProductUseCase
                )
            }
        }.retry()

        filterButton = ActionBlock().apply {
            // Shows the label of the filter whose key matches the active one, and falls back to
            // the placeholder text when no filter matches, including at start.
            titleText = activeFilter.map { filter ->
                productSetGridPresenter.filters.find {
                    it.key == filter
                }?.label?.text ?: productSetGridPresenter.placeholderText
            }
            // Each filter change yields a new handler that captures that key, so the dialog it
            // opens marks the currently active filter as selected.
            clickAction = activeFilter.map { currentFilter ->
                ActionHandler { onComplete ->
                    (
                        navigationDelegate.onItemSelected(
                            FilterRowFactory.createFilterRow(
                                productSetGridPresenter.filters,
                                currentFilter,
                                activeFilter,
                                navigationDelegate
                            ),
                            onComplete
                        )
                    )
                }
            }
            // The button background is translucent azure while a filter is active and ocean
            // otherwise, and the second colour stays azure in both cases.
            iconVariant = hasActiveFilter.map { hasActive ->
                BannerAction(
                    if (hasActive) { ColorPalette.azureTranslucent } else { ColorPalette.ocean },
                    ColorPalette.azure
                )
            }
            arrowIcon = emptyDeferred(BannerAction(ImageAsset.FILTER_ICON))
            // Shown only when there are two filters or more to pick from (beside the placeholder).
            setVisible(emptyDeferred(productSetGridPresenter.filters.size >= 3))
        }

        clearButton = ActionBlock().apply {
            // The icon is the clear-filter graphic while a filter is active and a chevron
            // otherwise.
            arrowIcon = hasActiveFilter.map { hasActive ->
                BannerAction(
                    if (hasActive) ImageAsset.CLEAR_FILTER_BUTTON
                    else ImageAsset.CHEVRON
                )
            }
            // Resets the grid to show all products
            clickAction = emptyDeferred(
                ActionHandler {
                    activeFilter.setValue("")
                }
            )
        }

        // Uses the same action-plus-label scheme as the banner key, and ProductSetContent exposes
        // it as the content id.
        key = prefix.toString() + productSetGridPresenter.label.text
    }
}
