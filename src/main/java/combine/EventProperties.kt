package combine

/**
 * One source's slot in a combine: its latest value and whether it has completed.
 */
class EventProperties {
    @Volatile
    private var latest: Any? = null

    @Volatile
    private var completed = false

    fun value(): Any? = latest

    fun setValue(value: Any?) {
        latest = value
    }

    fun isCompleted(): Boolean = completed

    fun setCompleted(completed: Boolean) {
        this.completed = completed
    }
}
