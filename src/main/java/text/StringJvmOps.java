package text;

import kotlin.text.StringsKt;

/**
 * The String helpers StringUtils forwards to, on the Kotlin standard library. Where a method ends
 * in (int mask, Object), a set bit of mask stands for an argument left out: that argument takes
 * its default (ignoreCase false).
 */
abstract class StringJvmOps {
    static String replaceChar(String str, char oldChar, char newChar, boolean ignoreCase, int mask, Object obj) {
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.replace(str, oldChar, newChar, ignoreCase);
    }

    static String replaceText(String str, String oldValue, String newValue, boolean ignoreCase, int mask, Object obj) {
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.replace(str, oldValue, newValue, ignoreCase);
    }

    static boolean startsWith(String str, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(str, prefix, ignoreCase);
    }

    static boolean startsWithDefaults(String str, String prefix, boolean ignoreCase, int mask, Object obj) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return StringsKt.startsWith(str, prefix, ignoreCase);
    }

    static boolean endsWithDefaults(String str, String suffix, boolean ignoreCase, int mask, Object obj) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return StringsKt.endsWith(str, suffix, ignoreCase);
    }

    static boolean textEquals(String str, String other, boolean ignoreCase) {
        return StringsKt.equals(str, other, ignoreCase);
    }

    static String concatToString(char[] chars) {
        return StringsKt.concatToString(chars);
    }

    /**
     * The chars from start (inclusive) to end (exclusive).
     */
    static String concatRangeToString(char[] chars, int start, int end) {
        return StringsKt.concatToString(chars, start, end);
    }

    /**
     * UTF-8 both ways.
     */
    static String decodeToString(byte[] bytes) {
        return StringsKt.decodeToString(bytes);
    }

    static byte[] encodeToByteArray(String str) {
        return StringsKt.encodeToByteArray(str);
    }

    static boolean isBlank(CharSequence charSequence) {
        return StringsKt.isBlank(charSequence);
    }

    static boolean regionMatches(String str, int offset, String other, int otherOffset, int length, boolean ignoreCase) {
        return StringsKt.regionMatches(str, offset, other, otherOffset, length, ignoreCase);
    }

    static String repeat(CharSequence charSequence, int n) {
        return StringsKt.repeat(charSequence, n);
    }
}
