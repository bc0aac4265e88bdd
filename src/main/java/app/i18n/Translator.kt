package app.i18n

import ie.Translatable

/**
 * Gives the text of a translation key from TranslationStore. A text names its parameters as
 * {name}; each given pair replaces its own. A key that the store lacks gives the key itself, except
 * through translateOptional, which gives null.
 */
open class Translator {

    fun translateOptional(key: Translatable): String? = TranslationStore.text(key.translationKey)

    fun translate(key: Translatable): String = translateOptional(key) ?: key.translationKey

    fun translate(key: Translatable, vararg parameters: Pair<String, String?>): String =
        parameters.fold(translate(key)) { text, (name, value) -> text.replace("{$name}", value.orEmpty()) }

    fun translateWith(key: Translatable, parameters: Pair<String, String?>): String = translate(key, parameters)

    fun translateWith(key: Translatable, vararg parameters: Pair<String, String?>): String = translate(key, *parameters)

    fun format(key: Translatable, vararg parameters: Pair<String, String?>): String = translate(key, *parameters)

    fun translateOrDefault(key: Translatable): String = translate(key)

    fun translateLabel(key: Translatable): String = translate(key)

    fun translateText(key: Translatable): String = translate(key)

    fun text(key: Translatable): String = translate(key)

    fun getString(key: Translatable): String = translate(key)

    fun resolve(key: Translatable): String = translate(key)

    fun fromKey(key: Translatable): String = translate(key)

    operator fun get(key: Translatable): String = translate(key)
}
