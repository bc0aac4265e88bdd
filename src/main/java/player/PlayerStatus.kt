package player

/**
 * What the player last reported: the screen writes each state as it happens and the player's
 * view model derives its analytics, progress saves and the next-episode countdown from them.
 */
enum class PlayerStatus {
    OPEN,
    START,
    PLAYING,
    PAUSED,
    RESUME_FROM_PAUSE,
    SEEK_START,
    RESUME_FROM_SEEK,
    BUFFERING_START,
    BUFFERING_END,
    ADS_STARTED,
    RESUME_FROM_ADS,
    PLAYBACK_FINISHED
}
