package app.navigation

data class ChannelPageNavigationInfo(
    private val slug: String
) : TermsScreenBase() {

    override fun getTitle(): String {
        return slug
    }

    val pageName: String
        get() {
            // Last path segment: "a/b/c" gives "c"; a slug without slashes is returned whole.
            return getTitle().split("/").last()
        }
}
