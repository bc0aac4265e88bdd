package app.account2

import app.analytics2.ResumableViewModel
import app.content.model.BlockItemViewModel
import app.navigation.WeakLoginListener
import app.navigation.WeakNavigationListener
import app.navigation.WeakRouteListener
import binding.ActionModel
import flow.Flow

/**
 * The "my space" page: the signed-in user's header ([actions]) and the page's blocks ([events]).
 * [loginListener] takes the screens the page opens (the about page), [navigationListener] the
 * blocks' navigation.
 */
interface ProfilePageContract : ResumableViewModel {
    fun events(): Flow<List<BlockItemViewModel>>

    fun actions(): Flow<TermsUiModel>

    fun loginListener(): WeakLoginListener

    fun navigation(): WeakRouteListener

    fun navigationListener(): WeakNavigationListener

    /** Opens the about page. */
    val backAction: ActionModel

    /** Forgets the screen the listeners were set for. */
    fun clear()
}
