package ratings

import deferred.Publishers
import flow.Flow

/**
 * Whether the app-rating prompt may be shown: until the prompt has been answered (its use case's
 * dismiss calls [refresh]), which is kept in the settings.
 */
class RatingDisplayStore(private val settingsStorage: storage.Preferences) : Preferences {
    private val allowed = Publishers.just(!settingsStorage.contains("AppRatingAnswered"))

    override fun refresh() {
        settingsStorage.putBoolean("AppRatingAnswered", true)
        allowed.value = false
    }

    override fun read(): Flow<Boolean> = allowed
}
