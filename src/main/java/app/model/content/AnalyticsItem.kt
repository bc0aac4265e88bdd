/*
 * Named value that also carries a separate name for analytics.
 */
package app.model.content

import naming.NamedValue

class AnalyticsItem(name: String, val analyticName: String): NamedValue(name)
