/*
 * Row of dot views that mirrors the pages of a LoopViewPager, with one child per adapter item.
 * setViewPager links the indicator to the pager and its adapter, builds the dots and selects the
 * current one. After that, each page selection plays the out-animator on the previously selected
 * dot and the in-animator on the new one. The shared lastPosition index says which dot to
 * deselect. A data-set observer rebuilds the dots only when the page count changes. Zero-duration
 * copies of both animators are used during a rebuild, so the new dots take their final state at
 * once.
 */
package com.tuya.smart.uispecs.community.banner;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.tuya.smart.uispecs.community.R;

public class CircleIndicator extends LinearLayout {

    private LoopViewPager viewPager;

    /**
     * A value of -1 means unset; initDefaults replaces any negative size or margin with 5dp.
     */
    private int indicatorMargin = -1;
    private int indicatorWidth = -1;
    private int indicatorHeight = -1;
    private int animatorRes = R.animator.banner_scale_with_alpha;
    /**
     * 0 means there is no separate reverse animator, so createAnimatorOut plays animatorRes
     * backwards.
     */
    private int animatorReverseRes = 0;

    private int drawableSelected = R.drawable.banner_indicator_white_radius;
    private int drawableUnselected = R.drawable.banner_indicator_white_radius;

    /**
     * Index of the dot that is drawn as selected, or -1 when none is. onPageSelected reads it to
     * find the dot it must deselect.
     */
    private int lastPosition = -1;

    public CircleIndicator(Context context) {
        super(context);
        this.init(context, (AttributeSet) null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }

    public CircleIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(context, attrs);
    }

    public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The order matters: defaults only fill values that are still unset after the XML is read,
        // and the animators are inflated from the resource ids read there.
        this.readAttributes(context, attrs);
        this.initDefaults(context);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleIndicator);

            this.indicatorWidth = a.getDimensionPixelSize(R.styleable.CircleIndicator_ci_width, -1);
            this.indicatorHeight = a.getDimensionPixelSize(R.styleable.CircleIndicator_ci_height, -1);
            this.indicatorMargin = a.getDimensionPixelSize(R.styleable.CircleIndicator_ci_margin, -1);

            this.animatorRes = a.getResourceId(R.styleable.CircleIndicator_ci_animator, R.animator.banner_scale_with_alpha);
            this.animatorReverseRes = a.getResourceId(R.styleable.CircleIndicator_ci_animator_reverse, 0);

            this.drawableSelected = a.getResourceId(R.styleable.CircleIndicator_ci_drawable, R.drawable.banner_indicator_white_radius);
            // The unselected drawable falls back to the selected one, so both states share a
            // background unless the XML sets it.
            this.drawableUnselected = a.getResourceId(R.styleable.CircleIndicator_ci_drawable_unselected, this.drawableSelected);

            int orientation = a.getInt(R.styleable.CircleIndicator_ci_orientation, -1);
            // Any value other than VERTICAL, including -1 when the attribute is absent, gives a
            // horizontal row.
            this.setOrientation(orientation == VERTICAL ? VERTICAL : HORIZONTAL);

            int gravity = a.getInt(R.styleable.CircleIndicator_ci_gravity, -1);
            // A missing or negative gravity falls back to centered.
            this.setGravity(gravity >= 0 ? gravity : Gravity.CENTER);

            a.recycle();
        }
    }

    private void initDefaults(Context context) {
        // dpToPx rounds to the nearest pixel. For example, 5dp at density 2.0 gives (int)(10.5) =
        // 10px, and at density 1.5 it gives 8px.
        this.indicatorWidth = this.indicatorWidth < 0 ? this.dpToPx(5.0F) : this.indicatorWidth;
        this.indicatorHeight = this.indicatorHeight < 0 ? this.dpToPx(5.0F) : this.indicatorHeight;
        this.indicatorMargin = this.indicatorMargin < 0 ? this.dpToPx(5.0F) : this.indicatorMargin;

        // A resource id of 0 can still come from XML, so it is mapped back to the default animator
        // before anything is inflated.
        this.animatorRes = this.animatorRes == 0 ? R.animator.banner_scale_with_alpha : this.animatorRes;

        // Separate inflations give four independent Animator objects, since each one animates a
        // single target at a time. The instant copies are set to zero duration for
        // refreshIndicators.
        this.animatorIn = this.createAnimatorIn(context);
        this.animatorInInstant = this.createAnimatorIn(context);
        this.animatorInInstant.setDuration(0L);

        this.animatorOut = this.createAnimatorOut(context);
        this.animatorOutInstant = this.createAnimatorOut(context);
        this.animatorOutInstant.setDuration(0L);

        this.drawableSelected = this.drawableSelected == 0 ? R.drawable.banner_indicator_white_radius : this.drawableSelected;
        this.drawableUnselected = this.drawableUnselected == 0 ? this.drawableSelected : this.drawableUnselected;
    }

    private Animator animatorIn;
    private Animator animatorOut;
    private Animator animatorInInstant;
    private Animator animatorOutInstant;

    private Animator createAnimatorIn(Context context) {
        // Each call inflates a fresh Animator from the resource.
        return  AnimatorInflater.loadAnimator(context, this.animatorRes);
    }

    private Animator createAnimatorOut(Context context) {
        Animator animatorOut;
        // Without a reverse resource, the same animator runs through ReverseInterpolator, so it
        // plays from its end values back to its start values.
        if (this.animatorReverseRes == 0) {
            animatorOut = AnimatorInflater.loadAnimator(context, this.animatorRes);
            animatorOut.setInterpolator(new CircleIndicator.ReverseInterpolator());
        } else {
            animatorOut = AnimatorInflater.loadAnimator(context, this.animatorReverseRes);
        }

        return animatorOut;
    }

    /**
     * The adapter must be set first; otherwise this throws after the indicator is already attached
     * to the pager. The observer is unregistered before it is registered on the adapter, so
     * repeated calls do not register it twice.
     */
    public void setViewPager(LoopViewPager viewPager) {
        this.viewPager = viewPager;
        this.viewPager.setIndicator(this);
        if (this.viewPager.getAdapter() == null) {
            throw new IllegalStateException("please set adapter first");
        } else {
            try {
                this.viewPager.getAdapter().unregisterDataSetObserver(this.dataSetObserver);
            } catch (IllegalStateException ignored) {
                // Not registered yet on this adapter.
            }
            this.viewPager.getAdapter().registerDataSetObserver(this.dataSetObserver);
            if (this.viewPager != null && this.viewPager.getAdapter() != null) {
                // lastPosition is cleared before the rebuild, so the forced selection below has no
                // old dot to deselect. It then animates only the current page's dot in. The
                // listener is removed before it is added, so repeated calls keep one copy in the
                // pager's own listener list.
                this.lastPosition = -1;
                this.refreshIndicators();
                this.viewPager.removeOnPageChangeListener(this.pageChangeListener);
                this.viewPager.addOnPageChangeListener(this.pageChangeListener);
                this.pageChangeListener.onPageSelected(this.viewPager.getCurrentItem());
            }
        }
    }

    public DataSetObserver getDataSetObserver() {
        return this.dataSetObserver;
    }

    @Deprecated
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (this.viewPager == null) {
            // This must come after setViewPager. Removing the listener first keeps a listener
            // passed twice from being registered twice.
            throw new NullPointerException("can not find Viewpager , setViewPager first");
        } else {
            this.viewPager.removeOnPageChangeListener(listener);
            this.viewPager.addOnPageChangeListener(listener);
        }
    }

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
            // With no adapter, or zero pages, the call changes nothing, including lastPosition.
            if (CircleIndicator.this.viewPager.getAdapter() != null && CircleIndicator.this.viewPager.getAdapter().getCount() > 0) {
                if (CircleIndicator.this.animatorOut.isRunning()) {
                    // A running animation is finished at its current target before the animator is
                    // retargeted, so a fast swipe does not leave the previous dot half-scaled.
                    CircleIndicator.this.animatorOut.end();
                    CircleIndicator.this.animatorOut.cancel();
                }

                if (CircleIndicator.this.animatorIn.isRunning()) {
                    CircleIndicator.this.animatorIn.end();
                    CircleIndicator.this.animatorIn.cancel();
                }

                View currentIndicator;
                // An index past the last child gives null, and that dot is skipped instead of
                // being deselected.
                if (CircleIndicator.this.lastPosition >= 0 && (currentIndicator = CircleIndicator.this.getChildAt(CircleIndicator.this.lastPosition)) != null) {
                    currentIndicator.setBackgroundResource(CircleIndicator.this.drawableUnselected);
                    CircleIndicator.this.animatorOut.setTarget(currentIndicator);
                    CircleIndicator.this.animatorOut.start();
                }

                View selectedIndicator = CircleIndicator.this.getChildAt(position);
                if (selectedIndicator != null) {
                    selectedIndicator.setBackgroundResource(CircleIndicator.this.drawableSelected);
                    CircleIndicator.this.animatorIn.setTarget(selectedIndicator);
                    CircleIndicator.this.animatorIn.start();
                }

                // Saved so the next selection knows which dot to deselect.
                CircleIndicator.this.lastPosition = position;
            }
        }

        public void onPageScrollStateChanged(int state) {
        }
    };

    private DataSetObserver dataSetObserver = new DataSetObserver() {
        public void onChanged() {
            super.onChanged();
            // Until setViewPager runs there is no pager, so adapter changes are ignored.
            if (CircleIndicator.this.viewPager == null) {
                return;
            }

            int newCount = CircleIndicator.this.viewPager.getAdapter().getCount();
            int currentCount = CircleIndicator.this.getChildCount();
            // A change that keeps the same number of pages leaves the dots as they are.
            if (newCount == currentCount) {
                return;
            }

            // If the old index still fits, the current page becomes the index; otherwise it is
            // cleared. For example, with lastPosition 1 and 5 new pages it takes the current item,
            // and with lastPosition 4 and 3 pages it becomes -1.
            if (CircleIndicator.this.lastPosition < newCount) {
                CircleIndicator.this.lastPosition = CircleIndicator.this.viewPager.getCurrentItem();
            } else {
                CircleIndicator.this.lastPosition = -1;
            }

            CircleIndicator.this.refreshIndicators();
        }
    };

    /**
     * Requires setViewPager to have run, since the pager and its adapter are used without checks.
     * All children are removed, so a count of zero or less leaves an empty row.
     */
    public void refreshIndicators() {
        this.removeAllViews();
        int count = this.viewPager.getAdapter().getCount();
        if (count <= 0) {
            return;
        }

        int currentItem = this.viewPager.getCurrentItem();

        // Example: with 3 pages and current item 1, the dots are unselected, selected, unselected.
        for(int i = 0; i < count; ++i) {
            if (currentItem == i) {
                this.addIndicator(this.drawableSelected, this.animatorInInstant);
            } else {
                this.addIndicator(this.drawableUnselected, this.animatorOutInstant);
            }
        }
    }

    private void addIndicator(int backgroundDrawableId, Animator animator) {
        // The instant animators are shared by every dot, so any run still going is ended before
        // the animator is moved to the new dot. The zero-duration start then applies its end
        // values straight away.
        if (animator.isRunning()) {
            animator.end();
            animator.cancel();
        }

        View Indicator = new View(this.getContext());
        Indicator.setBackgroundResource(backgroundDrawableId);
        // This parent is a LinearLayout, so addView gives the child LinearLayout.LayoutParams,
        // which makes the cast below valid.
        this.addView(Indicator, this.indicatorWidth, this.indicatorHeight);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) Indicator.getLayoutParams();
        // Each dot gets the margin on both sides, so neighbours sit two margins apart; with the
        // 5dp default that is 10dp.
        params.rightMargin = this.indicatorMargin;
        params.leftMargin = this.indicatorMargin;
        Indicator.setLayoutParams(params);
        animator.setTarget(Indicator);
        animator.start();
    }

    /**
     * Converts dp to whole pixels using the display density, adding 0.5 before the int cast so the
     * result is rounded.
     */
    public int dpToPx(float dp) {
        float density = this.getResources().getDisplayMetrics().density;
        return (int)(dp * density + 0.5F);
    }

    class ReverseInterpolator implements Interpolator {
        private ReverseInterpolator() {
        }

        public float getInterpolation(float value) {
            // This maps 0 to 1, 0.25 to 0.75 and 1 to 0, so an animator using it runs backwards;
            // abs keeps the result non-negative.
            return Math.abs(1.0F - value);
        }
    }
}
