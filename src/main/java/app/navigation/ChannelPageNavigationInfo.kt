/*
 * Holds a channel slug that serves as the screen title.
 */
package app.navigation

data class ChannelPageNavigationInfo(
    private val slug: String
) : TermsScreenBase() {

    override val title: String
        get() = slug

    val pageName: String
        get() {
            // "news/sports" yields "sports"; a slug without slashes is returned whole.
            return title.split("/").last()
        }
}
