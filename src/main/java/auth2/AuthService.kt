package auth2

import flow.Flow

/**
 * The signed-in user's authentication, as it changes; signed out is an info with an empty token.
 */
interface AuthService {
    val state: Flow<AuthenticationInfo>

    fun authenticationInfo(): Flow<AuthenticationInfo> = state
}
