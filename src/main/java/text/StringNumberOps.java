package text;

import kotlin.text.StringsKt;

/**
 * Integer parsing for StringUtils; null when the text is not a number in range.
 */
abstract class StringNumberOps {
    static Integer toIntOrNull(String str) {
        return StringsKt.toIntOrNull(str);
    }

    static Long toLongOrNull(String str) {
        return StringsKt.toLongOrNull(str);
    }
}
