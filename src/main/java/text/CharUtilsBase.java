/*
 * Adds char helpers on top of CharBase: reading a decimal digit, comparing two chars with optional
 * case folding, testing a fixed surrogate range, and turning a char into a String through
 * CharConversion.
 */
package text;

import kotlin.ranges.CharRange;

abstract class CharUtilsBase extends CharBase {
    public static int digitToInt(char c) {
        // Radix 10 is fixed here; any negative result from digitOf counts as not a digit and
        // raises IllegalArgumentException naming the char.
        int digit = CharBase.digitOf(c, 10);
        if (digit >= 0) {
            return digit;
        }
        throw new IllegalArgumentException("Char " + c + " is not a decimal digit");
    }

    public static final boolean charEquals(char c, char other, boolean ignoreCase) {
        if (c == other) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        // Comparing the upper-case forms, and then the lower-case forms of those, also matches
        // chars whose upper-case forms differ but lower to the same char.
        char upperCase = Character.toUpperCase(c);
        char upperCase2 = Character.toUpperCase(other);
        return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
    }

    public static boolean isSurrogate(char c) {
        // CharRange includes both ends, so 55296 and 57343 each count as inside.
        return new CharRange((char) 55296, (char) 57343).contains(c);
    }

    public static String charToString(char c) {
        return CharConversion.charToString(c);
    }
}
