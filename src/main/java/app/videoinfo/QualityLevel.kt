package app.videoinfo

import naming.NamedValue

/**
 * Wraps a name through NamedValue and adds no state of its own.
 */
class QualityLevel(name: String): NamedValue(name)

/**
 * A video's form by its length: long (over ten minutes), short, or unknown without a duration.
 */
object ContentKinds {
    val longForm = QualityLevel("LONG_FORM")
    val shortForm = QualityLevel("SHORT_FORM")
    val unknown = QualityLevel("UNKNOWN")
}
