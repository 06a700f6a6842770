/*
 * A slide-to-unlock control. The constructor inflates its layout, reads styled attributes with
 * defaults, and attaches a touch listener to the thumb container. Dragging moves the thumb by
 * translationX, clamped between 0 and the track end, widens a shadow behind it and fades the tip
 * text. Releasing after passing the end disables touch, fades the track, and 300 ms later swaps in
 * the unlock icon and calls OnSwipeUnlockListener; any other release animates everything back.
 * reset() animates back and reattaches the listener so the control can be used again.
 */
package com.tuya.smart.camera.uiview.slideunlock;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tuya.smart.camera.uiview.R;

/**
 * Slide Unlock View.
 *
 */
public class SlideUnlockView extends ConstraintLayout {
    /**
     * The root view.
     */
    private View rootView;
    /**
     * The shadow
     */
    private ImageView ivShadow;
    /**
     * The track
     */
    private ImageView ivThumbBg;
    /**
     * The thumb
     */
    private ImageView ivThumb;
    /**
     * The container of {@link #ivThumb} and {@link #ivThumbBg}
     */
    private ConstraintLayout clThumb;
    /**
     * The tip
     */
    private TextView tvTip;

    /**
     * The background resource.
     */
    private int mBackGroundRes;
    /**
     * The shadow color.
     */
    private int mShadowColor;
    /**
     * The thumb background resource.
     */
    private int mThumbBackGroundRes;
    /**
     * The lock thumb resource.
     */
    private int mThumbLockRes;
    /**
     * The unlock thumb resource.
     */
    private int mThumbUnlockRes;
    /**
     * The tip text.
     */
    private String mTipString;
    /**
     * The tip text color.
     */
    private int mTipColor;

    /**
     * The thumb touch listener.
     */
    private OnThumbTouchListener onThumbTouchListener;

    /**
     * The process of swipe unlocking completed.
     */
    private OnSwipeUnlockListener onSwipeUnlockListener;

    /**
     * Process of swipe unlocking listener.
     */
    public interface OnSwipeUnlockListener {
        /**
         * The process of swipe unlocking completed.
         */
        void onSwipeUnlock();
    }

    /**
     * Set an callback after swipe unlocking success.
     *
     * @param listener Listener.
     */
    public void setOnSwipeUnlockListener(OnSwipeUnlockListener listener) {
        onSwipeUnlockListener = listener;
    }

    public SlideUnlockView(Context context) {
        this(context, null);
    }

    public SlideUnlockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideUnlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this view itself, so rootView and its background
        // are this control's own.
        rootView = layoutInflater.inflate(R.layout.suv_view_slide_unlock, this, true);
        ivShadow = rootView.findViewById(R.id.iv_shadow);
        ivThumbBg = rootView.findViewById(R.id.iv_thumb_bg);
        ivThumb = rootView.findViewById(R.id.iv_thumb);
        clThumb = rootView.findViewById(R.id.cl_thumb);
        tvTip = rootView.findViewById(R.id.tv_tip);

        // Attributes must be read before initView, which applies them to the child views.
        resolveAttributes(context, attrs);
        initView();
    }

    void resolveAttributes(Context context, AttributeSet attrs) {
        // attrs is null when built from code through the one-argument constructor; every getter
        // below then falls back to its default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SlideUnlockView);
        mBackGroundRes = typedArray.getResourceId(R.styleable.SlideUnlockView_suv_bg, R.drawable.suv_unlock_bg);
        mShadowColor = typedArray.getColor(R.styleable.SlideUnlockView_suv_shadowColor, Color.parseColor("#FFFFFF"));
        mThumbBackGroundRes = typedArray.getResourceId(R.styleable.SlideUnlockView_suv_thumbBg, R.drawable.suv_unlock_thumb_bg);
        mThumbLockRes = typedArray.getResourceId(R.styleable.SlideUnlockView_suv_thumbLock, R.drawable.camera_slide_lock);
        mThumbUnlockRes = typedArray.getResourceId(R.styleable.SlideUnlockView_suv_thumbUnlock, R.drawable.camera_slide_unlock);
        mTipString = typedArray.getString(R.styleable.SlideUnlockView_suv_tipText);
        // Missing or empty tip text falls back to the built-in unlock hint string.
        if (TextUtils.isEmpty(mTipString)) {
            mTipString = getContext().getString(R.string.ipc_remote_unlock_hint);
        }
        mTipColor = typedArray.getColor(R.styleable.SlideUnlockView_suv_tipTextColor, Color.parseColor("#CCFFFFFF"));
        typedArray.recycle();
    }

    private void initView() {
        rootView.setBackgroundResource(mBackGroundRes);
        ivThumbBg.setBackgroundResource(mThumbBackGroundRes);
        ivThumb.setBackgroundResource(mThumbLockRes);
        ivShadow.setBackground(createShadowBackground());
        onThumbTouchListener = new OnThumbTouchListener();
        clThumb.setOnTouchListener(onThumbTouchListener);
        tvTip.setText(mTipString);
        tvTip.setTextColor(mTipColor);
    }

    /**
     * Draw shadow.
     */
    private Drawable createShadowBackground() {
        // The radius is half the declared layout height (the shift halves it), e.g. 48 px gives 24
        // px, which fully rounds the ends. It uses layout params rather than the measured height
        // because this runs in the constructor, before measurement.
        float radius = ivShadow.getLayoutParams().height >> 1;
        float[] outerRadius = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        RoundRectShape roundRectShape = new RoundRectShape(outerRadius, null, null);
        ShapeDrawable shadowDrawable = new ShapeDrawable(roundRectShape);
        // Starts transparent so no shadow shows until the first slide update sets the real colour.
        shadowDrawable.getPaint().setColor(Color.TRANSPARENT);
        shadowDrawable.getPaint().setStyle(Paint.Style.FILL);
        return shadowDrawable;
    }

    /**
     * Get thumb position.
     */
    private float getThumbPosition() {
        // getX is left plus translationX, so this returns the thumb's current translation.
        return clThumb.getX() - clThumb.getLeft();
    }

    /**
     * Get the maximum slideable distance of the thumb.
     */
    private float getThumbMaxPosition() {
        // Travel is the view width minus the thumb width and an equal inset on both sides, taken
        // as twice the left inset. E.g. width 600, thumb 100 and left 10 give 480.
        return getWidth() - clThumb.getWidth() - clThumb.getLeft() * 2;
    }

    /**
     * Get the sliding offset percentage.
     *
     * @param offset Offset.
     */
    float getOffsetPercentage(float offset) {
        // The fraction of travel covered, capped at 1, so overshoot counts as full progress.
        float offsetPercentage = Math.abs(offset) / getThumbMaxPosition();
        if (offsetPercentage > 1) {
            offsetPercentage = 1;
        }
        return offsetPercentage;
    }

    /**
     * When the sliding process changed.
     *
     * @param offsetPercentage Offset.
     */
    private void whenSlidingProgressChanged(float offsetPercentage) {
        // Color.
        ShapeDrawable background = (ShapeDrawable) ivShadow.getBackground().mutate();
        // mutate() makes the colour and bounds changes apply only to this view's shadow drawable.
        background.getPaint().setColor(mShadowColor);
        // Bounds.
        Rect rect = background.copyBounds();
        // The right edge is the thumb width plus the covered fraction of the rest of the shadow,
        // so the shadow always spans at least the thumb. E.g. shadow 600, thumb 100 and fraction
        // 0.5 give 350.
        rect.right = (int) ((ivShadow.getWidth() - clThumb.getWidth()) * offsetPercentage) + clThumb.getWidth();
        background.setBounds(rect);
        // The tip alpha set after this drops twice as fast as progress: 0.25 gives 0.5, and at 0.5
        // or more the value is 0 or lower.
        background.invalidateSelf();
        // Alpha.
        tvTip.setAlpha(1 - offsetPercentage * 2);
    }

    /**
     * Animates the thumb back from its current translation and reattaches the listener, which a
     * completed unlock removed.
     */
    public void reset() {
        if (null != onThumbTouchListener) {
            onThumbTouchListener.restoreState(getThumbPosition());
            clThumb.setOnTouchListener(onThumbTouchListener);
        }
    }

    /**
     * Keeps the drag origin and the completion flag across the events of one gesture.
     */
    class OnThumbTouchListener implements OnTouchListener {
        /**
         * The x-axis position of the previous swipe down.
         */
        private float downRawX = 0f;
        /**
         * Whether the slide has completed.
         */
        private boolean isCompleted = false;

        private OnThumbTouchListener() {
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Every event except UP clears isCompleted, so the flag only holds if the last MOVE
            // before the release reached the end.
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP: {
                    break;
                }
                default: {
                    isCompleted = false;
                    break;
                }
            }

            boolean handled = true;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // Asks this view's ancestors not to intercept, so a scrolling container cannot
                    // take over the horizontal drag.
                    requestDisallowInterceptTouchEvent(true);
                    // Raw screen X is used because the thumb itself moves; view-relative X would
                    // shift with its translation.
                    downRawX = event.getRawX();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    float thumbOffset = event.getRawX() - downRawX;
                    // Leftward drags pin the thumb at its start.
                    if (thumbOffset < 0f) {
                        thumbOffset = 0f;
                    }

                    // Passing the maximum pins the thumb at the end and marks the slide complete;
                    // landing exactly on the maximum does not complete it.
                    if (thumbOffset > getThumbMaxPosition()) {
                        thumbOffset = getThumbMaxPosition();
                        isCompleted = true;
                    }

                    clThumb.setTranslationX(thumbOffset);
                    whenSlidingProgressChanged(getOffsetPercentage(thumbOffset));
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    requestDisallowInterceptTouchEvent(false);
                    float thumbOffset = event.getRawX() - downRawX;
                    if (isCompleted) {
                        // Touch is removed so the unlocked thumb cannot be dragged again until
                        // reset().
                        clThumb.setOnTouchListener(null);
                        ivThumbBg.animate().alpha(0).setDuration(300).start();
                        // The 300 ms delay matches the track fade, so the icon swap and callback
                        // happen after the fade ends.
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ivThumb.setBackgroundResource(mThumbUnlockRes);
                                if (null != onSwipeUnlockListener) {
                                    onSwipeUnlockListener.onSwipeUnlock();
                                }
                            }
                        }, 300);
                    } else {
                        // A release short of the end springs the thumb back.
                        restoreState(thumbOffset);
                    }
                    break;
                }
                // Covers CANCEL and any other action: the thumb is restored and false is returned
                // to report the event as unhandled.
                default: {
                    requestDisallowInterceptTouchEvent(false);
                    float thumbOffset = event.getRawX() - downRawX;
                    restoreState(thumbOffset);
                    handled = false;
                    break;
                }
            }

            return handled;
        }

        /**
         * Animates from the thumb's real translation, not from the passed offset, back to 0 over
         * 200 ms, resetting the completion flag.
         */
        private void restoreState(float thumbOffset) {
            isCompleted = false;

            ObjectAnimator thumbAnimator = ObjectAnimator.ofFloat(clThumb, "translationX", getThumbPosition(), 0f);
            thumbAnimator.setDuration(200).start();

            // Runs the shadow and tip alpha back from the thumb's actual position, alongside the
            // thumb over the same 200 ms.
            ValueAnimator animator = ValueAnimator.ofFloat(getThumbPosition(), 0f).setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float offset = (float) animation.getAnimatedValue();
                    whenSlidingProgressChanged(getOffsetPercentage(offset));
                }
            });
            animator.start();

            // Brings the track back to full alpha, undoing the fade from a completed unlock when
            // reset() is called.
            ivThumbBg.animate().alpha(1).setDuration(200).start();

            // Shows the lock icon again in case the unlock icon was set.
            ivThumb.setBackgroundResource(mThumbLockRes);
        }
    }
}
