package app.interest

/**
 * How one of the user's interests is reported to the analytics: by its id.
 */
object InterestFormatter {
    fun format(id: String?): String = id.orEmpty()
}
