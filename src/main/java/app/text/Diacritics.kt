/*
 * Strips accents: NFD splits "é" into "e" plus a combining mark, and the marks are then deleted.
 */
package app.text

import java.text.Normalizer

fun String.removeDiacritics(): String {
    val normalized = Normalizer.normalize(this, Normalizer.Form.NFD)
    return DiacriticRegex.pattern.replace(normalized, "")
}
