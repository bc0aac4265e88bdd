package app.product.similar

/**
 * A one-time hint: consumed once the user acted on it.
 */
interface ActionCallback {
    fun onAction()

    fun isConsumed(): Boolean
}
