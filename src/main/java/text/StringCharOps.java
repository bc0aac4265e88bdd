package text;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Char-by-char helpers at the top of the chain under StringUtils: first/last chars and taking or
 * dropping chars from either end.
 */
abstract class StringCharOps extends StringOpsPart5 {
    static List chunked(CharSequence charSequence, int size) {
        return StringsKt.chunked(charSequence, size);
    }

    static String drop(String str, int n) {
        return StringsKt.drop(str, n);
    }

    static String dropLast(String str, int n) {
        return StringsKt.dropLast(str, n);
    }

    /**
     * Throws on an empty sequence, as last and single do.
     */
    static char first(CharSequence charSequence) {
        return StringsKt.first(charSequence);
    }

    static Character firstOrNull(CharSequence charSequence) {
        return StringsKt.firstOrNull(charSequence);
    }

    static char last(CharSequence charSequence) {
        return StringsKt.last(charSequence);
    }

    /**
     * Throws unless the sequence holds exactly one char.
     */
    static char single(CharSequence charSequence) {
        return StringsKt.single(charSequence);
    }

    static String take(String str, int n) {
        return StringsKt.take(str, n);
    }

    static String takeLast(String str, int n) {
        return StringsKt.takeLast(str, n);
    }
}
