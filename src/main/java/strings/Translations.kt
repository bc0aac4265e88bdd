package strings

import ie.Translatable

/**
 * Static access to the application's texts.
 */
object Translations {

    fun translate(key: Translatable): String = StringResolver.resolve(key)
}
