/*
 * Immutable point in time that can be compared, shifted by a Duration, and shown as UTC ISO text
 * or as a New York calendar date. plus and minus return new Moments. The instance method now()
 * returns the New York wall-clock fields of this moment, while FACTORY.now() gives the current
 * time.
 */
package app.time

class Moment(private val platformDate: IsoInstant) {
    val epochMillis = platformDate.epochMillis
    /**
     * Reduces the millisecond difference to its sign, so 5000 ms later gives 1 and an equal
     * instant gives 0.
     */
    operator fun compareTo(otherMoment: Moment) =
        (epochMillis - otherMoment.epochMillis).let {
            (it > 0L).let { isPositive ->
                if (isPositive) {
                    1
                } else {
                    (it < 0L).let { isNegative ->
                        if (isNegative) {
                            -1
                        } else {
                            0
                        }
                    }
                }
            }
        }
    fun now() = platformDate.toEasternDateTime()
    fun minus(duration: Duration) = plus(Duration.ofMillis(duration.millis * -1))
    fun plus(duration: Duration) = Moment(platformDate.plus(duration))
    val isoString: String get() = platformDate.toIsoString()
    /**
     * Year, then month and day zero-padded to two digits, all taken from the New York date.
     */
    val formattedDate: String get() =
        "" +
                    now().year +
                    '-' +
                    now().month.toString().padStart(2, '0') +
                    '-' +
                    now().dayOfMonth.toString().padStart(2, '0') +
                    ""
    companion object FACTORY {
        fun now() = Moment(IsoInstant.FACTORY.now())
        fun fromIsoString(string: String) =
            Moment(IsoInstant.FACTORY.fromIsoString(string))
    }
}
