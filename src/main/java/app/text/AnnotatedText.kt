package app.text

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

/**
 * A text with styled ranges (the bold parts of a search bar line or of a label followed by its
 * value). Ranges run from start inclusive to end exclusive and are clipped to the text.
 */
class AnnotatedText(val text: String, val spans: List<SpanStyleRange>) {

    fun toSpanned(): CharSequence = SpannableString(text).apply {
        spans.filter { it.style.weight == SpanStyle.FontWeight.BOLD }.forEach { span ->
            val start = span.range.first.coerceIn(0, text.length)
            val end = span.range.last.coerceIn(start, text.length)
            setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

class SpanStyleRange(val range: IntRange, val style: SpanStyle)

class SpanStyle(val weight: FontWeight) {
    enum class FontWeight { NORMAL, BOLD }
}
