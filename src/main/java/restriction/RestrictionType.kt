package restriction

/**
 * The codes the backend gives a restricted video; 451 (unavailable for legal reasons) marks a video
 * restricted to some regions.
 */
enum class RestrictionType(val code: Int) {
    GEOLOCATION(451)
}
