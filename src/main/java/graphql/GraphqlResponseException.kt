package graphql

/**
 * The backend answered with GraphQL errors; the message holds them as received.
 */
class GraphqlResponseException(errors: String) : Exception(errors)
