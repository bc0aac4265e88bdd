package auth

/**
 * The answer to an account lookup: the accounts that the ID token names, each with its id
 * (localId) and its sign-in providers.
 */
class LookUpResponse(val users: List<User>?) {
    class User(val localId: String?, val providerUserInfo: List<ProviderUserInfo>?)

    class ProviderUserInfo(val providerId: String?)
}
