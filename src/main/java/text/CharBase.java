package text;

import java.util.Locale;

import kotlin.text.CharsKt;

/**
 * The char helpers under CharUtilsBase: radix check, digit value, whitespace and locale-aware
 * upper case, on the JVM's Character and the Kotlin standard library.
 */
abstract class CharBase {
    /**
     * Returns the radix when it lies in 2..36; any other radix throws.
     */
    static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range "
                    + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }

    /**
     * The value of c as a digit of the radix, or -1 when it is none.
     */
    static int digitOf(char c, int radix) {
        return Character.digit((int) c, radix);
    }

    static boolean isWhitespace(char c) {
        return CharsKt.isWhitespace(c);
    }

    /**
     * c in upper case by the rules of the locale, as a String (one char may give several).
     */
    static String localizedString(char c, Locale locale) {
        return CharsKt.uppercase(c, locale);
    }
}
