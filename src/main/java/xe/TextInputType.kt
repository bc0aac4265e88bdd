package xe

/** The kind of value a text field takes, which picks the keyboard shown for it. */
enum class TextInputType { DATE, DATETIME, EMAIL, MULTILINE, NUMBER, NUMBER_DECIMAL, PASSWORD, PHONE_NUMBER, TEXT, TIME }
