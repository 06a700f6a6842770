/*
 * Draws a ring as a full background circle with a progress arc on top that starts at twelve
 * o'clock and sweeps clockwise by progress/max of 360 degrees. Stroke widths, colours, the
 * optional two-colour gradient and the starting values come from XML attributes read once in the
 * constructor. onMeasure builds the arc rectangle and gradient shader that onDraw relies on, so
 * drawing needs a measure pass first. animateProgress runs a countdown: max becomes the duration
 * in milliseconds, a ValueAnimator counts from 0 up to max, and progress is set to max minus that
 * count, so the arc empties and the finish listener fires.
 */
package com.tuya.smart.community.house.security.view.widget;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.tuya.smart.community.house.security.view.R;

import unnamed.ColorUtils;
import unnamed.Logger;

/*环形进度*/
public class CircularProgressView extends View {

    /**
     * Denominator of the sweep in onDraw; the constructor replaces it with the attribute value
     * (default 1), and animateProgress overwrites it with the duration.
     */
    private long max = 0;
    private long progress;
    private Paint backPaint;//背景paint
    private Paint progPaint;//进度paint
    private RectF arcBounds;//矩形区域
    /**
     * Non-null only when both gradient attributes were given or setProgColor(int[]) ran; onMeasure
     * rebuilds the shader from it.
     */
    private int[] gradientColors;
    /**
     * Kept across animateProgress calls so it can be reused; reset and the finish path set it to
     * null.
     */
    private ValueAnimator animator;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HouseSecurityCustomProgressView);

        backPaint = new Paint();
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeCap(Paint.Cap.ROUND);
        backPaint.setAntiAlias(true);
        backPaint.setDither(true);
        backPaint.setStrokeWidth(ta.getDimension(R.styleable.HouseSecurityCustomProgressView_backWidth, 5));
        backPaint.setColor(ta.getColor(R.styleable.HouseSecurityCustomProgressView_backColor, Color.LTGRAY));

        progPaint = new Paint();
        progPaint.setStyle(Paint.Style.STROKE);
        progPaint.setStrokeCap(Paint.Cap.ROUND);
        progPaint.setAntiAlias(true);
        progPaint.setDither(true);
        progPaint.setStrokeWidth(ta.getDimension(R.styleable.HouseSecurityCustomProgressView_progWidth, 10));
        progPaint.setColor(ta.getColor(R.styleable.HouseSecurityCustomProgressView_progColor, Color.BLUE));

        // -1 marks an attribute as absent; a gradient is used only if both ends are present,
        // otherwise the plain progColor applies.
        int startColor = ta.getColor(R.styleable.HouseSecurityCustomProgressView_progStartColor, -1);
        int firstColor = ta.getColor(R.styleable.HouseSecurityCustomProgressView_progFirstColor, -1);
        if (startColor != -1 && firstColor != -1) {
            gradientColors = new int[]{startColor, firstColor};
        }

        progress = ta.getInteger(R.styleable.HouseSecurityCustomProgressView_currentProgress, 0);
        max = ta.getInteger(R.styleable.HouseSecurityCustomProgressView_max, 1);

        // All values have been copied out, so the TypedArray can be returned to the pool.
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

        // Diameter is the smaller content side minus the wider stroke, because a stroke is centred
        // on the arc path and half of it lies outside; the compound -= narrows the float back to
        // int. Example: content 200x300, strokes 5 and 10 give 190, so leftX is paddingLeft+5 and
        // topY is paddingTop+55.
        int mDiameter = width > height ? height : width;
        mDiameter -= backPaint.getStrokeWidth() > progPaint.getStrokeWidth() ? backPaint.getStrokeWidth() : progPaint.getStrokeWidth();

        int leftX = getPaddingLeft() + (width - mDiameter) / 2;
        int topY = getPaddingTop() + (height - mDiameter) / 2;
        arcBounds = new RectF(leftX, topY, leftX + mDiameter, topY + mDiameter);

        if (gradientColors != null && gradientColors.length > 1) {
            // Vertical gradient from y=0 to y=measured width, clamped beyond that range.
            progPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredWidth(),
                    gradientColors, null, Shader.TileMode.CLAMP));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Background ring goes first so the progress arc paints over it.
        canvas.drawArc(arcBounds, 0, 360, false, backPaint);
        // Sweep is long arithmetic and truncates: progress 1 with max 7 gives 360/7 = 51 degrees.
        canvas.drawArc(arcBounds, -90, progress * 360 / max, false, progPaint);
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
        invalidate();
    }

    public void setMax(long max) {
        this.max = max;
        invalidate();
    }

    /**
     * mins is both the new max and the duration in milliseconds; if it is zero or less, progress
     * is set directly and max is left as it was.
     */
    public void animateProgress(long progress, long mins) {
        if (mins <= 0) {
            setProgress(progress);
            return;
        }

        this.max = mins;
        invalidate();

        if (animator == null) {
            animator = ValueAnimator.ofObject(new ProgressEvaluator(), 0L, this.max);
        } else {
            // Old listeners are removed so an earlier listener doesn't also write progress during
            // the new run.
            animator.removeAllUpdateListeners();
            animator.setObjectValues(0L, this.max);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Remaining time: with max 3000, an animated value of 750 gives progress 2250, a
                // 270 degree arc.
                CircularProgressView.this.progress = CircularProgressView.this.max - (long) animation.getAnimatedValue();
                Logger.debug("setProgress", "mMax---" +
                        CircularProgressView.this.max + "----" + CircularProgressView.this.progress + "---" + (long) animation.getAnimatedValue());
                invalidate();
                // Finishes only when progress reaches 0 and a listener is set; the animator is
                // cleared before the callback, so the next animateProgress builds a new one.
                if (CircularProgressView.this.progress <= 0 && finishListener != null) {
                    animator.cancel();
                    animator = null;
                    finishListener.onFinish();
                }
            }
        });
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(0);
        // Duration equals max, so with the linear interpolator the animated value rises by one per
        // millisecond.
        animator.setDuration(this.max);
        animator.start();
    }

    /**
     * Stops a running countdown without calling the finish listener and leaves progress and max
     * unchanged.
     */
    public void reset() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public void setBackWidth(int width) {
        backPaint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * resid is a colour resource id, resolved with ColorUtils against this view's context.
     */
    public void setBackColor(int resid) {
        backPaint.setColor(ColorUtils.getColor(getContext(), resid));
        invalidate();
    }

    public void setProgWidth(int width) {
        progPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setProgColor(int resid) {
        progPaint.setColor(ColorUtils.getColor(getContext(), resid));
        // A paint's shader overrides its colour, so the gradient must be removed for the solid
        // colour to show.
        progPaint.setShader(null);
        invalidate();
    }

    public void setProgColor(int[] resIds) {
        // LinearGradient needs at least two colours, so shorter or null arrays are ignored.
        if (resIds == null || resIds.length < 2) {
            return;
        }

        gradientColors = new int[resIds.length];
        for (int i = 0; i < resIds.length; i++) {
            gradientColors[i] = ColorUtils.getColor(getContext(), resIds[i]);
        }

        // Uses MIRROR mode; the next onMeasure replaces this shader with a CLAMP one built from
        // the same colours.
        progPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredWidth(),
                gradientColors, null, Shader.TileMode.MIRROR));
        invalidate();
    }

    public void setOnFinishListener(OnFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    private OnFinishListener finishListener;

    public interface OnFinishListener {
        void onFinish();
    }

    /**
     * 两个值
     */
    public class ProgressEvaluator implements TypeEvaluator {

        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            return interpolateValue(fraction, (Long) startValue, (Long) endValue);
        }

        /**
         * Linear interpolation truncated to long: begin 0, end 3000 and t 0.5 give 1500.
         */
        public Long interpolateValue(float t, Long beginValue, Long finalValue) {
            long result = (long) (beginValue + t * (finalValue - beginValue));
            Logger.debug("setProgress", beginValue + "---" + finalValue + "---" + result);
            return result;
        }
    }
}
