package analytics

/**
 * The payload of an ATInternet **click record**: the name of the tapped element and up to three
 * chapters that group it. Every value (name and chapters) is normalised with [TagNormalizer].
 */
class ClickEventData(
    clickName: String,
    chapter1: String? = null,
    chapter2: String? = null,
    chapter3: String? = null,
) {
    /**
     * Normalised once at construction, so every stored value is already normalised. A null chapter
     * stays null.
     */
    val clickName: String = clickName.normalize()
    val chapter1: String? = chapter1?.let(String::normalize)
    val chapter2: String? = chapter2?.let(String::normalize)
    val chapter3: String? = chapter3?.let(String::normalize)
}
