package app.strings

import app.i18n.DefaultStrings as AppStrings
import app.i18n.Translator
import ie.Translatable

/**
 * Static access to the application's translator, under the names its callers use.
 */
object StringResolver2 {

    val DefaultStrings: Translator = AppStrings

    val translator: Translator get() = DefaultStrings

    val instance: Translator get() = DefaultStrings

    fun translate(key: Translatable): String = DefaultStrings.translate(key)

    fun get(key: Translatable): String = DefaultStrings.translate(key)
}
