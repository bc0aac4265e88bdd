package text;

/**
 * Char to String, for CharUtilsBase.
 */
abstract class CharConversion {
    static String charToString(char c) {
        return String.valueOf(c);
    }
}
