package com.tv5.mobile

/**
 * The environment the app runs against. TV5Application sets environment at start from the stored
 * choice (EnvironmentResolver); the developer switcher stores another one.
 */
object AppConfig {

    /**
     * The content backend's root URL (the GraphQL endpoint and the TV API live under it). A run or
     * a test sets this system property to the server it uses on this machine.
     */
    const val BACKEND_URL_PROPERTY = "tv5.backend.url"

    /**
     * Killswitch API key; the killswitch check is skipped while it is not set.
     */
    const val KILLSWITCH_KEY_PROPERTY = "tv5.killswitch.key"

    /**
     * The Facebook app the login and the SDK use, and its client token.
     */
    const val FACEBOOK_APP_ID_PROPERTY = "tv5.facebook.app.id"
    const val FACEBOOK_CLIENT_TOKEN_PROPERTY = "tv5.facebook.client.token"

    /**
     * The Fire TV sign-in service's root URLs: accounts (custom token sign-in, lookup) and token
     * refresh. A run or a test sets them to the server it uses on this machine.
     */
    const val IDENTITY_TOOLKIT_URL_PROPERTY = "tv5.identitytoolkit.url"
    const val SECURE_TOKEN_URL_PROPERTY = "tv5.securetoken.url"

    var environment: Environment = Environment.RELEASE

    /**
     * The web app's host, whose http(s) links the app opens itself: the resource web_app_domain,
     * which the manifest's link filter names too. TV5Application reads it at start.
     */
    lateinit var webAppDomain: String

    enum class Environment(
        /**
         * The value stored under "Environment" for this choice.
         */
        val key: String,
        val atInternetConfiguration: AtInternetConfig,
    ) {
        DEBUG("debug", AtInternetConfig(defaultSite = 0, androidTvSite = 0, fireTvSite = 0)),
        QA("qa", AtInternetConfig(defaultSite = 0, androidTvSite = 0, fireTvSite = 0)),
        STAGING("staging", AtInternetConfig(defaultSite = 0, androidTvSite = 0, fireTvSite = 0)),
        RELEASE("release", AtInternetConfig(defaultSite = 0, androidTvSite = 0, fireTvSite = 0));

        val baseUrl: String
            get() = System.getProperty(BACKEND_URL_PROPERTY, "http://localhost:8080/").let {
                if (it.endsWith("/")) it else "$it/"
            }

        val identityToolkitUrl: String
            get() = System.getProperty(IDENTITY_TOOLKIT_URL_PROPERTY, "http://localhost:8081/")

        val secureTokenUrl: String
            get() = System.getProperty(SECURE_TOKEN_URL_PROPERTY, "http://localhost:8081/")

        val graphqlUrl: String
            get() = baseUrl + "graphql"

        val webAppDomains: List<String>
            get() = listOf(webAppDomain)

        val androidKillswitchApiKey: String?
            get() = System.getProperty(KILLSWITCH_KEY_PROPERTY)

        val playStoreId: String = "ca.tv5.video"

        val tv5InfoEmail: String = "info@tv5.ca"

        val facebookAppId: String
            get() = System.getProperty(FACEBOOK_APP_ID_PROPERTY, "")

        val facebookClientToken: String
            get() = System.getProperty(FACEBOOK_CLIENT_TOKEN_PROPERTY, "")

        val mixpanelToken: String = ""

        val comscoreId: String = ""

        val comscoreApplicationName: String = "TV5"

        /**
         * Google's documented test interstitial unit.
         */
        val androidAdMobUnitId: String = "ca-app-pub-3940256099942544/1033173712"

        /**
         * The Cast default media receiver.
         */
        val castAppId: String = "CC1AD845"
    }
}
