package app.translation

import app.i18n.TranslationStore

object TranslationLoader {

    /**
     * The translations list we'll try to load from.
     */
    private val translationPaths = listOf("/translations/translation")

    /**
     * Hands the store every path in translationPaths for the given code.
     */
    fun loadTranslations(code: String) {
        TranslationStore.load(code, translationPaths)
    }
}
