package ui.menu

import app.i18n.Translator

/**
 * Formats texts with the block factory's translator.
 */
class I18nFormatter(private val i18n: Translator)
