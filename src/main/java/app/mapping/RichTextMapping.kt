package app.mapping

import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import binding.BindingText
import components.PosterInfo
import deferred.filter
import deferred.just
import ui.style.StyleWrapper
import richtext.AnnotatedText
import richtext.SpanStyle
import richtext.TextStyle
import flow.Flow

fun StyledLabel.toLabel(): StyleWrapper {
    return StyleWrapper(getStyle()).apply { applyLabelModel(this@toLabel) }
}

fun String.toPlainText(): BindingText = PosterInfo().apply { setText(just(this@toPlainText)) }

fun Flow<StyledLabel>.toTextFromSource(): BindingText = PosterInfo().apply { setText(filter(this@toTextFromSource) { label -> label?.getText().orEmpty() }) }

fun Array<StyledLabel>.toRichText(separator: String): PosterInfo = PosterInfo().apply { setSpans(
    buildSpans(separator)
) }

/**
 * Returns one fixed value built now, not a stream that follows later label changes.
 */
private fun Array<StyledLabel>.buildSpans(
    separator: String
): Flow<AnnotatedText> {
    val spans = mutableListOf<SpanStyle>()
    // offset advances by text lengths only. For "ab" and then "cde", the second span starts at 2.
    var offset = 0

    forEach { label ->
        val text = label.getText() ?: return@forEach
        val style = label.getStyle()

        // Only these three keys are shown bold. Every other style, including null, is normal
        // weight.
        val spanStyle = when (style) {
            TextKeys.getLoginFormTvDescriptionUrl(),
            TextKeys.getProductSetBannerDescriptionPrefix(),
            TextKeys.getProductBannerSummaryPrefix() -> {
                SpanStyle(
                    IntRange(offset, offset + text.length),
                    TextStyle(TextStyle.FontWeight.BOLD)
                )
            }

            else -> {
                SpanStyle(
                    IntRange(offset, offset + text.length),
                    TextStyle(TextStyle.FontWeight.NORMAL)
                )
            }
        }

        spans.add(spanStyle)
        offset += text.length
    }

    return just(AnnotatedText(
        text = this.joinToString(separator) { it.getText().orEmpty() },
        spans = spans
    ))
}

fun StyleWrapper.applyLabelModel(label: StyledLabel?) {
    label?.getText()?.let { setText(just(it)) }
    // The empty flag is set even for a null label, where it is true. Text is set only when
    // present.
    setEmpty(just(label?.getText().isNullOrEmpty()))
}
