/*
 * Month-name format over names.pages; equality and hashCode both use only that list, so formats
 * from equal lists compare equal.
 */
package app.pattern

import formatting.NameFormat

internal class MonthNameFormat(private val names: VideoPageInfo) : NameFormat(PageEvent.instance.month, names.pages, "monthName") {

    override fun equals(other: Any?): Boolean {
        return other is MonthNameFormat && names.pages == other.names.pages
    }

    override fun hashCode(): Int {
        return names.pages.hashCode()
    }
}
