/*
 * Converts styled labels into bindable text: single labels become plain or style-wrapped text,
 * with visibility tied to non-empty text, and arrays become one annotated string. buildSpans walks
 * the array once and keeps a running character offset, so each label's span lines up with the
 * string that joinToString produces from the same separator. Three specific style keys are marked
 * bold and every other style normal.
 */
package app.mapping

import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import binding.BindingText
import components.PosterInfo
import deferred.filter
import deferred.just
import ui.style.StyleWrapper
import app.text.AnnotatedText
import app.text.SpanStyle
import app.text.SpanStyleRange
import flow.Flow

fun StyledLabel.toLabel(): StyleWrapper {
    return StyleWrapper(style).apply { applyLabelModel(this@toLabel) }
}

fun String.toPlainText(): BindingText = PosterInfo().apply { setText(just(this@toPlainText)) }

/**
 * A null label or null text is mapped to an empty string rather than being skipped.
 */
fun <T : StyledLabel?> Flow<T>.toTextFromSource(): BindingText = PosterInfo().apply { setText(filter(this@toTextFromSource) { label -> label?.text.orEmpty() }) }

fun Array<StyledLabel>.toRichText(separator: String): PosterInfo = PosterInfo().apply { setSpans(
    buildSpans(separator)
) }

private fun Array<StyledLabel>.buildSpans(
    separator: String
): Flow<AnnotatedText> {
    val spans = mutableListOf<SpanStyleRange>()
    // offset advances by text and separator lengths. For "ab" and then "cde" joined with ", ",
    // the second span starts at 4.
    var offset = 0

    forEachIndexed { index, label ->
        if (index > 0) offset += separator.length
        // A label with null text gets no span, but its separator was already counted, matching
        // joinToString, which joins it as empty; for "ab", null, "c" with ", ", the "c" span
        // starts at 6.
        val text = label.text ?: return@forEachIndexed
        val style = label.style

        val spanStyle = when (style) {
            TextKeys.getLoginFormTvDescriptionUrl(),
            TextKeys.getProductSetBannerDescriptionPrefix(),
            TextKeys.getProductBannerSummaryPrefix() -> {
                SpanStyleRange(
                    IntRange(offset, offset + text.length),
                    SpanStyle(SpanStyle.FontWeight.BOLD)
                )
            }

            else -> {
                SpanStyleRange(
                    IntRange(offset, offset + text.length),
                    SpanStyle(SpanStyle.FontWeight.NORMAL)
                )
            }
        }

        spans.add(spanStyle)
        offset += text.length
    }

    return just(AnnotatedText(
        text = this.joinToString(separator) { it.text.orEmpty() },
        spans = spans
    ))
}

fun StyleWrapper.applyLabelModel(label: StyledLabel?) {
    label?.text?.let { setText(just(it)) }
    // The visibility is set even for a null label, which hides the view. Text is set only when
    // present.
    setVisible(just(!label?.text.isNullOrEmpty()))
}
