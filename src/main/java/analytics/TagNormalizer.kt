/*
 * Lowercases, strips diacritics, turns spaces into underscores and drops other symbols, so "Hello
 * World!" becomes hello_world.
 */
package analytics

import app.text.removeDiacritics

fun String.normalize() = lowercase()
    .removeDiacritics()
    .replace(" ", "_")
    .replace(Regex("[^a-zA-Z0-9\\._-]"), "")
