/*
 * Wraps a threeten Instant so it can be parsed from ISO date-time text, shifted by a Duration, and
 * written back as UTC text. Parsing goes through ZonedDateTime, so the input needs an offset or
 * zone. Formatting keeps whole seconds only and always ends in a literal Z. Each instance builds
 * its own SimpleDateFormat.
 */
package app.time

import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class IsoInstant(private val instant: Instant) {
    private val utcFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    val epochMillis: Long get() = instant.toEpochMilli()
    fun toEasternDateTime() = EasternDateTime(Date(instant.toEpochMilli()))
    fun plus(duration: Duration) =
        IsoInstant(Instant.ofEpochMilli(instant.toEpochMilli() + duration.millis))
    fun toIsoString(): String = utcFormat.format(Date(instant.toEpochMilli()))
    companion object FACTORY {
        private val formatter = DateTimeFormatter.ISO_DATE_TIME
        fun fromIsoString(isoDate: String) =
            IsoInstant(formatter.parse(isoDate, org.threeten.bp.ZonedDateTime::from).toInstant())
        fun now() = IsoInstant(Instant.now())
    }
}
