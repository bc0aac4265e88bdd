package app.schedule

import domain.date.DateValue

/**
 * The schedule's clock: the moment a schedule list takes as "now" when it is built.
 */
object TimeProvider {
    fun now(): DateValue = DateValue.now()
}
