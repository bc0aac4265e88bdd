package engagement

import org.threeten.bp.Instant

/**
 * When the user last engaged with a product (an ISO-8601 instant), as the Watch Next row orders
 * its programs by it.
 */
class Engagement private constructor(private val epochMillis: Long) {
    fun value(): Long = epochMillis

    companion object {
        fun parse(isoInstant: String): Engagement = Engagement(Instant.parse(isoInstant).toEpochMilli())
    }
}
