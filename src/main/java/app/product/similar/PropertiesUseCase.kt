package app.product.similar

import auth2.AuthenticationInfo
import flow.Flow
import state.DataState

/**
 * The user properties the analytics report for a signed-in user.
 */
interface PropertiesUseCase {
    fun observe(authenticationInfo: AuthenticationInfo): Flow<DataState<Map<String, String>>>
}
