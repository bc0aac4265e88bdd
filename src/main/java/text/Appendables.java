package text;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

/**
 * Appends one element to an Appendable, as joining elements into text needs.
 */
abstract class Appendables {
    /**
     * With a transform, its result is appended; else a CharSequence or a Character as it is, and
     * any other element by its toString().
     */
    static void appendElement(Appendable appendable, Object element, Function1 transform) throws IOException {
        if (transform != null) {
            appendable.append((CharSequence) transform.invoke(element));
        } else if (element == null || element instanceof CharSequence) {
            appendable.append((CharSequence) element);
        } else if (element instanceof Character) {
            appendable.append((Character) element);
        } else {
            appendable.append(element.toString());
        }
    }
}
