/*
 * Exposes a public static set of string and char helpers. Every method forwards its arguments, in
 * the same order, to a static method of StringJvmOps, StringOps, StringCharOps, StringOpsBase,
 * StringNumberOps, StringDecimalOps or Appendables, and returns that result unchanged. No method
 * adds checks, so null handling, exceptions and index rules are those of the called method. Where
 * the last two parameters are an int and an Object, this class neither reads nor checks them and
 * only passes them on.
 */
package text;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;

/**
 * Abstract, and holds only static methods, so it is never instantiated directly; callers use the
 * class name.
 */
public abstract class StringUtils extends StringCharOps {
    public static String replaceChar(String str, char c, char c2, boolean z, int i, Object obj) {
        return StringJvmOps.replaceChar(str, c, c2, z, i, obj);
    }

    public static List splitByChars(CharSequence charSequence, char[] chars, boolean z, int i, int i2, Object obj) {
        return StringOps.splitByChars(charSequence, chars, z, i, i2, obj);
    }

    public static String replaceText(String str, String str2, String str3, boolean z, int i, Object obj) {
        return StringJvmOps.replaceText(str, str2, str3, z, i, obj);
    }

    public static List splitByStrings(CharSequence charSequence, String[] delimiters, boolean z, int i, int i2, Object obj) {
        return StringOps.splitByStrings(charSequence, delimiters, z, i, i2, obj);
    }

    /**
     * Takes no trailing int and Object; startsWithDefaults below is the variant that carries them,
     * and both are handled by StringJvmOps.
     */
    public static boolean startsWith(String str, String str2, boolean z) {
        return StringJvmOps.startsWith(str, str2, z);
    }

    public static boolean startsWithDefaults(String str, String str2, boolean z, int i, Object obj) {
        return StringJvmOps.startsWithDefaults(str, str2, z, i, obj);
    }

    /**
     * Unlike the String-typed startsWith pair, these accept any CharSequence and are handled by
     * StringOps.
     */
    public static boolean startsWithChar(CharSequence charSequence, char c, boolean z, int i, Object obj) {
        return StringOps.startsWithChar(charSequence, c, z, i, obj);
    }

    /**
     * The int after the prefix is passed before the boolean, and the trailing int and Object come
     * last, matching the target's parameter order.
     */
    public static boolean startsWithText(CharSequence charSequence, CharSequence prefix, int i, boolean z, int i2, Object obj) {
        return StringOps.startsWithText(charSequence, prefix, i, z, i2, obj);
    }

    public static boolean containsChar(CharSequence charSequence, char c, boolean z, int i, Object obj) {
        return StringOps.containsChar(charSequence, c, z, i, obj);
    }

    public static boolean endsWithText(CharSequence charSequence, CharSequence suffix, boolean z, int i, Object obj) {
        return StringOps.endsWithText(charSequence, suffix, z, i, obj);
    }

    /**
     * The IntRange is handed over whole, so StringOps.substringInRange alone decides how its
     * bounds are applied to str.
     */
    public static String substringInRange(String str, IntRange textRange) {
        return StringOps.substringInRange(str, textRange);
    }

    /**
     * missingDelimiterValue is forwarded as given; StringOps decides when it is returned instead
     * of a substring.
     */
    public static String substringAfterChar(String str, char delimiter, String missingDelimiterValue) {
        return StringOps.substringAfterChar(str, delimiter, missingDelimiterValue);
    }

    public static boolean endsWithChar(CharSequence charSequence, char c, boolean z, int i, Object obj) {
        return StringOps.endsWithChar(charSequence, c, z, i, obj);
    }

    public static String substringAfterText(String str, String delimiter, String missingDelimiterValue) {
        return StringOps.substringAfterText(str, delimiter, missingDelimiterValue);
    }

    public static String substringAfterCharDefaults(String str, char delimiter, String missingDelimiterValue, int i, Object obj) {
        return StringOps.substringAfterCharDefaults(str, delimiter, missingDelimiterValue, i, obj);
    }

    public static String substringAfterTextDefaults(String str, String delimiter, String missingDelimiterValue, int i, Object obj) {
        return StringOps.substringAfterTextDefaults(str, delimiter, missingDelimiterValue, i, obj);
    }

    public static String substringAfterLastChar(String str, char delimiter, String missingDelimiterValue) {
        return StringOps.substringAfterLastChar(str, delimiter, missingDelimiterValue);
    }

    /**
     * The int comes straight from StringOps, with no adjustment here for empty input.
     */
    public static int lastIndex(CharSequence charSequence) {
        return StringOps.lastIndex(charSequence);
    }

    public static String substringAfterLastCharDefaults(String str, char delimiter, String missingDelimiterValue, int i, Object obj) {
        return StringOps.substringAfterLastCharDefaults(str, delimiter, missingDelimiterValue, i, obj);
    }

    public static int indexOfText(CharSequence charSequence, String str, int i, boolean z) {
        return StringOps.indexOfText(charSequence, str, i, z);
    }

    public static String substringAfterLastTextDefaults(String str, String delimiter, String missingDelimiterValue, int i, Object obj) {
        return StringOps.substringAfterLastTextDefaults(str, delimiter, missingDelimiterValue, i, obj);
    }

    public static int indexOfChar(CharSequence charSequence, char c, int i, boolean z, int i2, Object obj) {
        return StringOps.indexOfChar(charSequence, c, i, z, i2, obj);
    }

    public static String substringBeforeChar(String str, char delimiter, String missingDelimiterValue, int i, Object obj) {
        return StringOps.substringBeforeChar(str, delimiter, missingDelimiterValue, i, obj);
    }

    public static int indexOfTextDefaults(CharSequence charSequence, String str, int i, boolean z, int i2, Object obj) {
        return StringOps.indexOfTextDefaults(charSequence, str, i, z, i2, obj);
    }

    public static String substringBeforeText(String str, String delimiter, String missingDelimiterValue, int i, Object obj) {
        return StringOps.substringBeforeText(str, delimiter, missingDelimiterValue, i, obj);
    }

    /**
     * The trim, trimEnd and trimStart wrappers return CharSequence, not String, so a caller that
     * needs a String must call toString on the result.
     */
    public static CharSequence trim(CharSequence charSequence) {
        return StringOps.trim(charSequence);
    }

    public static int indexOfAny(CharSequence charSequence, char[] chars, int i, boolean z, int i2, Object obj) {
        return StringOps.indexOfAny(charSequence, chars, i, z, i2, obj);
    }

    public static CharSequence trimEnd(CharSequence charSequence) {
        return StringOps.trimEnd(charSequence);
    }

    /**
     * Declares IOException because Appendable.append can throw it; the exception propagates to the
     * caller uncaught.
     */
    public static void appendElement(Appendable appendable, Object obj, Function1 transform) throws IOException {
        Appendables.appendElement(appendable, obj, transform);
    }

    public static CharSequence trimStart(CharSequence charSequence) {
        return StringOps.trimStart(charSequence);
    }

    /**
     * Varargs: separate chars given by a caller arrive as one array, and that same array is
     * forwarded.
     */
    public static String trimChars(String str, char... chars) {
        return StringOps.trimChars(str, chars);
    }

    public static int lastIndexOfChar(CharSequence charSequence, char c, int i, boolean z, int i2, Object obj) {
        return StringOps.lastIndexOfChar(charSequence, c, i, z, i2, obj);
    }

    /**
     * chunked, drop, dropLast, first, firstOrNull, last, single, take and takeLast call the
     * superclass StringCharOps by name.
     */
    public static List chunked(CharSequence charSequence, int i) {
        return StringCharOps.chunked(charSequence, i);
    }

    public static int lastIndexOfText(CharSequence charSequence, String str, int i, boolean z, int i2, Object obj) {
        return StringOps.lastIndexOfText(charSequence, str, i, z, i2, obj);
    }

    public static String drop(String str, int i) {
        return StringCharOps.drop(str, i);
    }

    public static String dropLast(String str, int i) {
        return StringCharOps.dropLast(str, i);
    }

    /**
     * trimIndent and trimMargin go to StringOpsBase, not StringOps.
     */
    public static String trimIndent(String str) {
        return StringOpsBase.trimIndent(str);
    }

    public static int lastIndexOfAny(CharSequence charSequence, char[] chars, int i, boolean z, int i2, Object obj) {
        return StringOps.lastIndexOfAny(charSequence, chars, i, z, i2, obj);
    }

    public static char first(CharSequence charSequence) {
        return StringCharOps.first(charSequence);
    }

    public static Sequence lines(CharSequence charSequence) {
        return StringOps.lines(charSequence);
    }

    /**
     * Boxed Character return: a caller that unboxes a null result into a char gets a
     * NullPointerException, so test for null first.
     */
    public static Character firstOrNull(CharSequence charSequence) {
        return StringCharOps.firstOrNull(charSequence);
    }

    public static String trimMargin(String str, String str2, int i, Object obj) {
        return StringOpsBase.trimMargin(str, str2, i, obj);
    }

    /**
     * Boxed Double return: unboxing a null result into a double throws NullPointerException.
     * Double parsing comes from StringDecimalOps, while Integer and Long parsing below come from
     * StringNumberOps.
     */
    public static Double toDoubleOrNull(String str) {
        return StringDecimalOps.toDoubleOrNull(str);
    }

    public static char last(CharSequence charSequence) {
        return StringCharOps.last(charSequence);
    }

    public static char single(CharSequence charSequence) {
        return StringCharOps.single(charSequence);
    }

    public static String take(String str, int i) {
        return StringCharOps.take(str, i);
    }

    public static Integer toIntOrNull(String str) {
        return StringNumberOps.toIntOrNull(str);
    }

    /**
     * padStartDefaults and padStart both go to StringOps; only the Defaults form carries the
     * trailing int and Object.
     */
    public static String padStartDefaults(String str, int i, char c, int i2, Object obj) {
        return StringOps.padStartDefaults(str, i, c, i2, obj);
    }

    public static String takeLast(String str, int i) {
        return StringCharOps.takeLast(str, i);
    }

    public static Long toLongOrNull(String str) {
        return StringNumberOps.toLongOrNull(str);
    }

    public static String padStart(String str, int i, char c) {
        return StringOps.padStart(str, i, c);
    }

    /**
     * concatToString takes the whole array, while concatRangeToString below passes its two ints on
     * as given for StringJvmOps to bound the slice.
     */
    public static String concatToString(char[] chars) {
        return StringJvmOps.concatToString(chars);
    }

    public static String concatRangeToString(char[] chars, int i, int i2) {
        return StringJvmOps.concatRangeToString(chars, i, i2);
    }

    /**
     * decodeToString and encodeToByteArray convert between bytes and String in StringJvmOps; no
     * charset is chosen in this class.
     */
    public static String decodeToString(byte[] bytes) {
        return StringJvmOps.decodeToString(bytes);
    }

    public static byte[] encodeToByteArray(String str) {
        return StringJvmOps.encodeToByteArray(str);
    }

    public static String removePrefix(String str, CharSequence charSequence) {
        return StringOps.removePrefix(str, charSequence);
    }

    public static boolean endsWithDefaults(String str, String str2, boolean z, int i, Object obj) {
        return StringJvmOps.endsWithDefaults(str, str2, z, i, obj);
    }

    public static String removeSuffix(String str, CharSequence charSequence) {
        return StringOps.removeSuffix(str, charSequence);
    }

    /**
     * The boolean is forwarded unchanged; StringJvmOps decides how it affects the comparison of
     * str and str2.
     */
    public static boolean textEquals(String str, String str2, boolean z) {
        return StringJvmOps.textEquals(str, str2, z);
    }

    public static String removeSurrounding(String str, CharSequence charSequence) {
        return StringOps.removeSurrounding(str, charSequence);
    }

    public static boolean isBlank(CharSequence charSequence) {
        return StringJvmOps.isBlank(charSequence);
    }

    /**
     * All six arguments, including both offsets and the length, keep their order on the way to
     * StringJvmOps.
     */
    public static boolean regionMatches(String str, int i, String str2, int i2, int i3, boolean z) {
        return StringJvmOps.regionMatches(str, i, str2, i2, i3, z);
    }

    /**
     * Accepts any CharSequence but returns a String built by StringJvmOps.
     */
    public static String repeat(CharSequence charSequence, int i) {
        return StringJvmOps.repeat(charSequence, i);
    }
}
