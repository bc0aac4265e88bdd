package analytics

import naming.NamedValue

/** A named value together with the analytics [eventName] it stands for. */
class NamedAnalyticsEvent(name: String, val eventName: String) : NamedValue(name)
