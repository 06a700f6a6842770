/*
 * Builds one styled line piece by piece, each with its own size and colour span, and optionally a
 * click span. It then shows the line on a TextView. Pieces follow in call order, and applyTo shows
 * whatever has been appended so far.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

/**
 * A line of text built from pieces, each in its own size (sp) and colour; a clickable piece runs its listener when
 * tapped.
 */
public class PrivacyTextBuilder {
    private final SpannableStringBuilder text = new SpannableStringBuilder();

    public PrivacyTextBuilder append(Context context, String piece, int textSize, int color) {
        // The old length is where the new piece starts, so the spans cover only this piece.
        int start = text.length();
        text.append(piece);
        // The flag true makes textSize density-independent rather than raw pixels, and
        // EXCLUSIVE_EXCLUSIVE stops later appended pieces from taking this span.
        text.setSpan(new AbsoluteSizeSpan(textSize, true), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public PrivacyTextBuilder appendClickable(Context context, String piece, int textSize, int color,
                                              final View.OnClickListener listener) {
        // Taken before append so the click span covers exactly the range the size and colour spans
        // got.
        int start = text.length();
        append(context, piece, textSize, color);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                // Not calling super leaves the colour from append in place instead of the link
                // colour, and only adds an underline.
                paint.setUnderlineText(true);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /** Shows the text on the view, its clickable pieces taking taps. */
    public void applyTo(TextView view) {
        view.setText(text);
        // Without LinkMovementMethod the view never passes taps to its ClickableSpans.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
