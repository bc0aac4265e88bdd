/*
 * Compiled once, on first access, then shared.
 */
package app.text

import java.util.regex.Pattern

internal object DiacriticRegex {
    val pattern: Regex by lazy {
        Pattern.compile("\\p{InCombiningDiacriticalMarks}+").toRegex()
    }
}
