package auth2

import cancellation.CancellableScope
import deferred.filter
import deferred.map
import deferred.subscribeCancellable
import deferred.throttleLast
import graphql.GraphqlPublisherFactory
import graphql.mutations.CreateUserMutation
import graphql.mutations.CreateUserWithEmailMutation
import flow.Flow

/**
 * Responsible for performing additional actions after an Authentication was performed.
 */
class AuthenticationInfoSubscriber(
    authenticationInfo: Flow<Pair<AuthenticationInfo?, AuthenticationInfo>>,
    private val graphqlPublisherFactory: GraphqlPublisherFactory
) {
    // Keeps only changes from a previous value to one with a non-blank token
    private val authInfoFlow = authenticationInfo
        .throttleLast()
        .filter {
            // Skips the first emission (no previous value), blank tokens and unchanged pairs, so
            // repeating the same info sends no mutation.
            it.first != null && it.second.token.isBlank().not() && it.first != it.second
        }
        .map { it.second }

    /**
     * Creates the user through a GraphQL mutation for every new authentication info,
     * with the e-mail when one is known.
     */
    fun subscribe(cancellableManager: CancellableScope) {
        authInfoFlow.subscribeCancellable(cancellableManager) {
            // Without an e-mail only the token is sent; with one, the e-mail and the typed content
            // go along too.
            if (it.email == null) {
                graphqlPublisherFactory.createPublisher(CreateUserMutation(it.token)).execute()
            } else {
                graphqlPublisherFactory.createPublisher(CreateUserWithEmailMutation(it.token, it.email, it.toTypedContent())).execute()
            }
        }
    }
}
