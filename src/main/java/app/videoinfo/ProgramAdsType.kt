package app.videoinfo

import naming.NamedValue

/**
 * Wraps a name through NamedValue and adds no state of its own.
 */
class ProgramAdsType(name: String): NamedValue(name)
