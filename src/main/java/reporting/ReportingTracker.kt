package reporting

import android.content.Context
import storage.Counter

/**
 * The screen the pages' images are sized for (AppServices.tracker): count is the screen's width in
 * pixels; isEmpty tells a large screen (TV), where the page queries ask for fractions of it.
 */
class ReportingTracker(private val context: Context, private val isLargeScreen: Boolean) : Counter {
    override fun getCount(): Int = context.resources.displayMetrics.widthPixels

    override fun isEmpty(): Boolean = isLargeScreen
}
