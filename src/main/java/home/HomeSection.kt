package home

import app.blocks.BlockFactory
import app.product.similar.AddDismissedAlertIdUseCase
import app.product.similar.FetchAlertsUseCase
import app.product.similar.MarkAsFavoriteUseCase
import app.time.Moment

/**
 * The home section as the view model factory builds it (createHomeSection): the moment it was
 * opened, the alerts and their dismissal, favorites and the page texts. No screen reads it yet.
 */
class HomeSection(
    calendar: Moment,
    episodeListMapper: FetchAlertsUseCase,
    categoryMapper: AddDismissedAlertIdUseCase,
    favoritesAdapter: MarkAsFavoriteUseCase,
    authenticationStore: BlockFactory,
)
