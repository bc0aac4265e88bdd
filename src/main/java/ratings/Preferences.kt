package ratings

import flow.Flow

/**
 * Whether the app-rating prompt may be shown; refresh reads it again.
 */
interface Preferences {
    fun refresh()

    fun read(): Flow<Boolean>
}
