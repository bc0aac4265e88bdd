/*
 * Holds shared pattern objects: an eagerly created PageNavigationDelegate and an hour-minute
 * parser that is built once, on the first read of parser.
 */
package app.pattern

sealed class PatternFormats {
    companion object {
        /**
         * Kotlin's lazy defaults to synchronized mode, so concurrent first reads still build the
         * parser only once.
         */
        private val parserLazy = lazy {
            PatternParser.build {
                hour()
                literal(':')
                minute()
                // The second branch wants ':', a default separator, then optionally '.' and
                // range(1, 9).
                alternativeParsing({
                    // nothing further is required after the minutes
                }) {
                    literal(':')
                    defaultSeparator()
                    optional {
                        literal('.')
                        range(1, 9)
                    }
                }
            }
        }

        @JvmStatic
        val defaultFormatBuilder: PageNavigationDelegate = PageNavigationDelegate()

        @JvmStatic
        val parser: PatternParser
            get() = parserLazy.value
    }
}
