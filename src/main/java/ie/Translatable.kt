package ie

/**
 * A text that the translations hold under one dot-separated key.
 */
interface Translatable {
    val translationKey: String
}
