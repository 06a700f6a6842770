/*
 * Text view that can paint one filled, opaque black circle centred in the view, over its text.
 * showDots turns the dot on and picks its radius, and clearDots turns it off. Both call
 * invalidate, and onDraw paints the circle whenever the flag is set.
 */
package com.tuya.safety.compliance.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.Tracer;

public class PwdTextView extends AppCompatTextView {
    private boolean dotsVisible;
    private float dotRadius;

    public PwdTextView(Context context) {
        this(context, null);
    }

    public PwdTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PwdTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showDots(float rad) {
        dotsVisible = true;
        // A radius of 0 means a quarter of the current width, computed with integer division
        // before it is stored as a float. For example, a width of 50 gives 12, not 12.5.
        if (rad == 0) {
            dotRadius = getWidth() / 4;
        } else {
            dotRadius = rad;
        }
        invalidate();
    }

    public void clearDots() {
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.traceValue(0);
        Tracer.trace();
        dotsVisible = false;
        // The redraw removes the dot. The stored radius is kept until the next showDots call
        // replaces it.
        invalidate();
        Tracer.traceValue(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super.onDraw so the circle sits on top of any text. The centre uses integer
        // halves of the width and height, so a width of 51 gives an x of 25.
        if (dotsVisible) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xFF000000);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, dotRadius, paint);
        }
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
    }
}
