package app.navigation4

/**
 * The product page's action buttons; each picks its own presenter.
 */
enum class ButtonType {
    PLAY,
    FAVORITE,
    SEASONS
}
