/*
 * Forwards each call to the matching kotlin.text function, so that Java code can use the Kotlin
 * string extensions with every argument spelled out. Methods ending in (int mask, Object) take a
 * bitmask of left-out arguments. Each one tests its own bits, writes the default into that
 * parameter, and then passes all the arguments on. Which bit stands for which parameter differs
 * from method to method, so read each body. The trailing Object is never read here.
 */
package text;

import java.util.List;

import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;

/**
 * Search, split, substring, trim and pad helpers for StringUtils, on the Kotlin standard library.
 * Where a method ends in (int mask, Object), a set bit of mask stands for an argument left out,
 * which then takes its default: ignoreCase false, limit 0 (no limit), startIndex 0 (the last index
 * when searching backwards), missingDelimiterValue the string itself, padChar a space.
 */
abstract class StringOps extends StringOpsPart4 {
    /**
     * Splits at any of the delimiters, and adjacent delimiters give empty pieces. Limit 0 keeps
     * every piece, while a positive limit caps the count: "a,b,,c" split at ',' with limit 2 gives
     * "a" and "b,,c". A negative limit throws.
     */
    static List splitByChars(CharSequence charSequence, char[] delimiters, boolean ignoreCase, int limit, int mask, Object obj) {
        // Bit 2 resets ignoreCase and bit 4 resets the limit, whatever values the caller passed.
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        if ((mask & 4) != 0) {
            limit = 0;
        }
        return StringsKt.split(charSequence, delimiters, ignoreCase, limit);
    }

    /**
     * Where several delimiters match at one place, the first matching one in the array is taken.
     */
    static List splitByStrings(CharSequence charSequence, String[] delimiters, boolean ignoreCase, int limit, int mask, Object obj) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        if ((mask & 4) != 0) {
            limit = 0;
        }
        return StringsKt.split(charSequence, delimiters, ignoreCase, limit);
    }

    /**
     * Gives false for an empty sequence. With ignoreCase, 'a' matches "Apple".
     */
    static boolean startsWithChar(CharSequence charSequence, char c, boolean ignoreCase, int mask, Object obj) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return StringsKt.startsWith(charSequence, c, ignoreCase);
    }

    /**
     * Whether prefix stands at startIndex.
     */
    static boolean startsWithText(CharSequence charSequence, CharSequence prefix, int startIndex, boolean ignoreCase, int mask, Object obj) {
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.startsWith(charSequence, prefix, startIndex, ignoreCase);
    }

    /**
     * "Cat" contains 'c' only when ignoreCase is true.
     */
    static boolean containsChar(CharSequence charSequence, char c, boolean ignoreCase, int mask, Object obj) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return StringsKt.contains(charSequence, c, ignoreCase);
    }

    static boolean endsWithText(CharSequence charSequence, CharSequence suffix, boolean ignoreCase, int mask, Object obj) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return StringsKt.endsWith(charSequence, suffix, ignoreCase);
    }

    static boolean endsWithChar(CharSequence charSequence, char c, boolean ignoreCase, int mask, Object obj) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return StringsKt.endsWith(charSequence, c, ignoreCase);
    }

    /**
     * The range is inclusive at both ends: "hello" with 1..3 gives "ell". A range reaching outside
     * the string throws.
     */
    static String substringInRange(String str, IntRange range) {
        return StringsKt.substring(str, range);
    }

    /**
     * Gives the text after the first delimiter, or missingDelimiterValue when there is none:
     * "key=value" after '=' gives "value", and "key" gives the missing value.
     */
    static String substringAfterChar(String str, char delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfter(str, delimiter, missingDelimiterValue);
    }

    static String substringAfterText(String str, String delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfter(str, delimiter, missingDelimiterValue);
    }

    /**
     * Bit 2 makes the missing value the string itself, so "key" with '=' comes back as "key".
     */
    static String substringAfterCharDefaults(String str, char delimiter, String missingDelimiterValue, int mask, Object obj) {
        if ((mask & 2) != 0) {
            missingDelimiterValue = str;
        }
        return StringsKt.substringAfter(str, delimiter, missingDelimiterValue);
    }

    static String substringAfterTextDefaults(String str, String delimiter, String missingDelimiterValue, int mask, Object obj) {
        if ((mask & 2) != 0) {
            missingDelimiterValue = str;
        }
        return StringsKt.substringAfter(str, delimiter, missingDelimiterValue);
    }

    /**
     * Cuts after the last delimiter: "a.b.c" after the last '.' gives "c".
     */
    static String substringAfterLastChar(String str, char delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfterLast(str, delimiter, missingDelimiterValue);
    }

    static String substringAfterLastCharDefaults(String str, char delimiter, String missingDelimiterValue, int mask, Object obj) {
        if ((mask & 2) != 0) {
            missingDelimiterValue = str;
        }
        return StringsKt.substringAfterLast(str, delimiter, missingDelimiterValue);
    }

    static String substringAfterLastTextDefaults(String str, String delimiter, String missingDelimiterValue, int mask, Object obj) {
        if ((mask & 2) != 0) {
            missingDelimiterValue = str;
        }
        return StringsKt.substringAfterLast(str, delimiter, missingDelimiterValue);
    }

    /**
     * Gives the text before the first delimiter: "a.b.c" before '.' gives "a". When bit 2 is set
     * and the delimiter is absent, the whole string comes back.
     */
    static String substringBeforeChar(String str, char delimiter, String missingDelimiterValue, int mask, Object obj) {
        if ((mask & 2) != 0) {
            missingDelimiterValue = str;
        }
        return StringsKt.substringBefore(str, delimiter, missingDelimiterValue);
    }

    static String substringBeforeText(String str, String delimiter, String missingDelimiterValue, int mask, Object obj) {
        if ((mask & 2) != 0) {
            missingDelimiterValue = str;
        }
        return StringsKt.substringBefore(str, delimiter, missingDelimiterValue);
    }

    /**
     * Equals the length minus one, so an empty sequence gives -1.
     */
    static int lastIndex(CharSequence charSequence) {
        return StringsKt.getLastIndex(charSequence);
    }

    /**
     * Gives -1 when the text is not found. Searching "banana" for "an" from index 2 gives 3.
     */
    static int indexOfText(CharSequence charSequence, String str, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOf(charSequence, str, startIndex, ignoreCase);
    }

    /**
     * Bit 2 starts the search at 0, and bit 4 makes it case-sensitive.
     */
    static int indexOfChar(CharSequence charSequence, char c, int startIndex, boolean ignoreCase, int mask, Object obj) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.indexOf(charSequence, c, startIndex, ignoreCase);
    }

    static int indexOfTextDefaults(CharSequence charSequence, String str, int startIndex, boolean ignoreCase, int mask, Object obj) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.indexOf(charSequence, str, startIndex, ignoreCase);
    }

    /**
     * Gives the first index holding any of the chars, or -1: "banana" with 'n' and 'b' gives 0.
     */
    static int indexOfAny(CharSequence charSequence, char[] chars, int startIndex, boolean ignoreCase, int mask, Object obj) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.indexOfAny(charSequence, chars, startIndex, ignoreCase);
    }

    /**
     * Searches backwards from startIndex. When it is left out, it is the last index: "a,b" with
     * ',' gives 1, and for an empty sequence it is -1, so nothing is found.
     */
    static int lastIndexOfChar(CharSequence charSequence, char c, int startIndex, boolean ignoreCase, int mask, Object obj) {
        if ((mask & 2) != 0) {
            startIndex = lastIndex(charSequence);
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.lastIndexOf(charSequence, c, startIndex, ignoreCase);
    }

    static int lastIndexOfText(CharSequence charSequence, String str, int startIndex, boolean ignoreCase, int mask, Object obj) {
        if ((mask & 2) != 0) {
            startIndex = lastIndex(charSequence);
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.lastIndexOf(charSequence, str, startIndex, ignoreCase);
    }

    static int lastIndexOfAny(CharSequence charSequence, char[] chars, int startIndex, boolean ignoreCase, int mask, Object obj) {
        if ((mask & 2) != 0) {
            startIndex = lastIndex(charSequence);
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.lastIndexOfAny(charSequence, chars, startIndex, ignoreCase);
    }

    /**
     * Drops the leading and trailing chars that Char.isWhitespace accepts.
     */
    static CharSequence trim(CharSequence charSequence) {
        return StringsKt.trim(charSequence);
    }

    static CharSequence trimEnd(CharSequence charSequence) {
        return StringsKt.trimEnd(charSequence);
    }

    static CharSequence trimStart(CharSequence charSequence) {
        return StringsKt.trimStart(charSequence);
    }

    /**
     * Removes the given chars from both ends.
     */
    static String trimChars(String str, char... chars) {
        // "--x--" with '-' gives "x". Matching chars inside the string stay, as in "a-b".
        return StringsKt.trim(str, chars);
    }

    /**
     * The lines, split at \r\n, \n or \r, read lazily.
     */
    static Sequence lines(CharSequence charSequence) {
        // A trailing line break yields an empty last line: "a\nb\n" gives "a", "b" and "".
        return StringsKt.lineSequence(charSequence);
    }

    /**
     * "7" padded to length 3 with '0' gives "007". A string already that long comes back
     * unchanged, and a negative length throws.
     */
    static String padStart(String str, int length, char padChar) {
        return StringsKt.padStart(str, length, padChar);
    }

    /**
     * Bit 2 makes the pad char a space.
     */
    static String padStartDefaults(String str, int length, char padChar, int mask, Object obj) {
        if ((mask & 2) != 0) {
            padChar = ' ';
        }
        return StringsKt.padStart(str, length, padChar);
    }

    /**
     * "v1" with prefix "v" gives "1". A string without the prefix comes back unchanged.
     */
    static String removePrefix(String str, CharSequence prefix) {
        return StringsKt.removePrefix(str, prefix);
    }

    static String removeSuffix(String str, CharSequence suffix) {
        return StringsKt.removeSuffix(str, suffix);
    }

    /**
     * Removes delimiter from both ends only when the string starts and ends with it.
     */
    static String removeSurrounding(String str, CharSequence delimiter) {
        // "*a*" with "*" gives "a", while "*a" and a lone "*" come back unchanged.
        return StringsKt.removeSurrounding(str, delimiter);
    }
}
