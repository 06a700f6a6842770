/*
 * Colours a whole piece of text with one foreground colour by wrapping it in a new SpannableString
 * and returning that. The input is not changed.
 */
package unnamed

import android.text.SpannableString
import android.text.style.ForegroundColorSpan

object SpanUtils {
    @JvmStatic
    fun colorText(text: CharSequence, color: Int): CharSequence {
        val spannable = SpannableString(text)
        // The span runs from 0 to the full length. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so
        // text inserted later at either edge is not coloured.
        spannable.setSpan(ForegroundColorSpan(color), 0, spannable.length, 33)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.tick()
        FlowPadding.step(0)
        FlowPadding.step(0)
        FlowPadding.tick()
        return spannable
    }
}
