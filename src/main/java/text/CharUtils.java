/*
 * Public entry point for char helpers: each method passes its char, radix or locale straight to
 * CharBase or CharUtilsBase and returns the result unchanged. For example, digitToInt throws for
 * chars that are not decimal digits, exactly as CharUtilsBase does.
 */
package text;

import java.util.Locale;

public abstract class CharUtils extends CharUtilsBase {
    public static int checkRadix(int i) {
        return CharBase.checkRadix(i);
    }

    public static boolean isWhitespace(char c) {
        return CharBase.isWhitespace(c);
    }

    public static String localizedString(char c, Locale locale) {
        return CharBase.localizedString(c, locale);
    }

    public static int digitToInt(char c) {
        return CharUtilsBase.digitToInt(c);
    }

    public static boolean isSurrogate(char c) {
        return CharUtilsBase.isSurrogate(c);
    }

    public static String charToString(char c) {
        return CharUtilsBase.charToString(c);
    }
}
