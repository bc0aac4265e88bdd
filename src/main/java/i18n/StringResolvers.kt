package i18n

import app.i18n.DefaultStrings as AppStrings
import app.i18n.Translator

/**
 * Holds the application's translator.
 */
object StringResolvers {

    val DefaultStrings: Translator = AppStrings
}
