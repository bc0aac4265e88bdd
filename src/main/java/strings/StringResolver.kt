package strings

import app.i18n.DefaultStrings as AppStrings
import app.i18n.Translator
import ie.Translatable

/**
 * Static access to the application's translator.
 */
object StringResolver {

    val DefaultStrings: Translator = AppStrings

    fun resolve(key: Translatable): String = DefaultStrings.translate(key)

    fun getText(key: Translatable): String = DefaultStrings.translate(key)
}

/**
 * The application's translator, for code that takes it as a value.
 */
val stringResolver: Translator get() = StringResolver.DefaultStrings
