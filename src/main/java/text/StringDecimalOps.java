/*
 * Parses text to a Double, giving null where the text is no valid number.
 */
package text;

import kotlin.text.StringsKt;

/**
 * Decimal parsing for StringUtils.
 */
abstract class StringDecimalOps {
    static Double toDoubleOrNull(String str) {
        return StringsKt.toDoubleOrNull(str);
    }
}
