package app.i18n

import java.util.Properties

/**
 * The texts of the application's language, by key. TranslationLoader fills it when the
 * application starts.
 */
object TranslationStore {

    @Volatile
    private var texts: Map<String, String> = emptyMap()

    /**
     * Reads "<path>_<code>.properties" (UTF-8) from the class path for each path in turn; a path
     * with no such file is skipped, and a later file's text wins over an earlier one's.
     */
    fun load(code: String, paths: List<String>) {
        val loaded = HashMap(texts)
        for (path in paths) {
            val stream = TranslationStore::class.java.getResourceAsStream("${path}_$code.properties") ?: continue
            val properties = Properties()
            stream.reader(Charsets.UTF_8).use { properties.load(it) }
            properties.stringPropertyNames().forEach { loaded[it] = properties.getProperty(it) }
        }
        texts = loaded
    }

    /**
     * The text of key, or null when no loaded file has it.
     */
    fun text(key: String): String? = texts[key]
}
