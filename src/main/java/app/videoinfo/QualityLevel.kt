package app.videoinfo

import naming.NamedValue

/**
 * Wraps a name through NamedValue and adds no state of its own.
 */
class QualityLevel(name: String): NamedValue(name)
