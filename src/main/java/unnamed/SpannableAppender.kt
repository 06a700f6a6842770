/*
 * Appends text and applies every given span to exactly that appended range.
 */
package unnamed

import android.text.SpannableStringBuilder

/**
 * 追加带 Span 的文本片段。
 */
fun SpannableStringBuilder.appendWithSpans(
    sequence: CharSequence,
    spans: List<Any>,
    flags: Int
): SpannableStringBuilder {
    // If length is 5 and "abc" is appended, the spans cover 5 to 8.
    val start = length
    append(sequence)
    spans.forEach { span ->
        setSpan(span, start, length, flags)
    }
    return this
}
