package app.i18n

/**
 * The application's one translator, over the texts that TranslationLoader loaded.
 */
object DefaultStrings : Translator()
