package app.product.similar

import app.user2.UserProfile
import flow.Flow
import state.DataState

/**
 * The "my space" page: its blocks and the signed-in user's profile.
 */
interface ProfilePageUseCase : FetchPageBlocksUseCase {
    fun loadProfile(): Flow<DataState<UserProfile>>
}
