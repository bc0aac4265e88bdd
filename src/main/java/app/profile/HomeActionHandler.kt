package app.profile

/**
 * Told when the D-pad sequence that unlocks the environment switcher is entered.
 */
interface HomeActionHandler {
    fun onSequenceDetected()
}
