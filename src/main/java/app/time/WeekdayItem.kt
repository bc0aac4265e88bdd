/*
 * Named weekday whose index matches EasternDateTime's zero-based day of week.
 */
package app.time

import naming.NamedValue

class WeekdayItem(val index: Int, name: String) : NamedValue(name)
