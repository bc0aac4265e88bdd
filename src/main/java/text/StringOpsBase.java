package text;

import kotlin.text.StringsKt;

/**
 * Indentation helpers, at the root of the StringOpsPart chain.
 */
abstract class StringOpsBase {
    static String trimIndent(String str) {
        return StringsKt.trimIndent(str);
    }

    /**
     * Bit 1 of mask set: the margin prefix takes its default, "|".
     */
    static String trimMargin(String str, String marginPrefix, int mask, Object obj) {
        if ((mask & 1) != 0) {
            marginPrefix = "|";
        }
        return StringsKt.trimMargin(str, marginPrefix);
    }
}
