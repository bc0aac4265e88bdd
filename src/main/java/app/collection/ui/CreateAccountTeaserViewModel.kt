/*
 * Turns a create-account teaser block into a page block. The block's label becomes the title, and
 * its products become product states wired to navigation, analytics and dismissal. Its button's
 * click calls the navigation delegate's onClosed with the clicked view.
 */
package app.collection.ui

import actions.ActionHandler
import app.content.model.BlockItemViewModel
import app.graphql.model.TypedContent
import app.mapping.buildProductStates
import app.mapping.toButtonModel
import app.mapping.toLabel
import app.navigation.NavigationDelegate
import app.product.similar.DismissViewedProductUseCase
import app.product.similar.TrackAnalyticsEventUseCase
import app.promo.model.CreateAccountTeaserBlock
import app.strip.StripThemes
import binding.BindingText
import binding.ContentReference
import deferred.emptyDeferred
import deferred.map
import flow.Flow
import viewmodel.ActionBlock
import viewmodel.BaseViewModel

/**
 * The create-account teaser: its title, its products, and its invitation with a button that
 * opens the login, from where an account is created. It shows only while no one is signed in.
 */
class CreateAccountTeaserViewModel(
    presenter: CreateAccountTeaserBlock,
    navigationDelegate: NavigationDelegate,
    trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    dismissViewedProductUseCase: DismissViewedProductUseCase,
    isLoggedIn: Flow<Boolean>,
) : BaseViewModel(), BlockItemViewModel {
    override val contentType: TypedContent = presenter.action
    /**
     * The id joins the content type and the label's text, so two teasers of one type with the same
     * label count as the same block.
     */
    override val id = "$contentType${presenter.label.text}"
    val title: BindingText = presenter.label.toLabel()
    val products = presenter.products.buildProductStates(navigationDelegate, trackAnalyticsEventUseCase, dismissViewedProductUseCase)
    val theme = StripThemes.landscapeViewed
    val subscribeLabel: BindingText = presenter.subscribeLabel.toLabel()
    val subscribeButton: ActionBlock = presenter.subscribeButton.toButtonModel {
        it.clickAction = emptyDeferred(ActionHandler { view -> navigationDelegate.onClosed(view) })
    }

    init {
        // Visibility follows the sign-in flow inverted: each true hides the block, each false
        // shows it.
        setVisible(isLoggedIn.map { !it })
    }

    /**
     * Only the id is compared, so a teaser whose products or button change under the same id is
     * not rebound.
     */
    override fun isContentEqual(other: ContentReference) = other is CreateAccountTeaserViewModel && other.id == id
}
