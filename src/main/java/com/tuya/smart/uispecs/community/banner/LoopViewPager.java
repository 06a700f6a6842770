/*
 * ViewPager that keeps page-change listeners in its own list and can advance pages on a
 * main-thread timer. It registers one internal listener with the base class, which forwards every
 * page event to that list. Since add and remove are overridden, CircleIndicator and other callers
 * end up in that list. Each page selection re-arms the timer, so the delay counts from the last
 * page change, whether a user or the timer made it. Touch handling keeps parents from taking over
 * a drag and can turn off interception.
 */
package com.tuya.smart.uispecs.community.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class LoopViewPager extends ViewPager {
    private static final String TAG = LoopViewPager.class.getSimpleName();
    private boolean wrapped = false;
    private boolean loopEnabled = true;
    CircleIndicator indicator;
    private boolean looperPic = false;
    /**
     * A value of 0 or less means the default 5 seconds returned by getDelayDuration.
     */
    private long delayDuration;
    private boolean autoPlay;
    private List<OnPageChangeListener> pageListeners;
    private boolean scrollable = true;

    /**
     * Bound to the main looper, so timer ticks change pages on the UI thread. Message code 1001 is
     * the only one this class sends or removes.
     */
    private    Handler autoPlayHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // When looping is off, or there are no pages, the tick does nothing and schedules no
            // further tick.
            if (looperPic && getAdapter() != null && getAdapter().getCount() > 0) {
                int nextPosition = getCurrentItem() + 1;
                // Wraps around: with 3 pages and current item 2, the next position 3 becomes 0.
                if (nextPosition >= getAdapter().getCount()) {
                    nextPosition = 0;
                }

                setAuto(true);
                // This goes through the one-argument override, so with a single page the item does
                // not change. No selection event fires, and the timer is not re-armed.
                setCurrentItem(nextPosition);
            }
        }
    };

    private OnPageChangeListener internalPageListener = new OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            if (pageListeners != null) {
                for (int i = 0; i < pageListeners.size(); i++) {
                    OnPageChangeListener listener = pageListeners.get(i);
                    if (listener != null) {
                        listener.onPageSelected(position);
                    }
                }
            }
            // Re-arming here, after every selection including those made by the timer, is what
            // keeps auto-play going from tick to tick.
            resetAutoPlayTimer();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (pageListeners != null) {
                for (int i = 0; i < pageListeners.size(); i++) {
                    OnPageChangeListener listener = pageListeners.get(i);
                    if (listener != null) {
                        listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (pageListeners != null) {
                for (int i = 0; i < pageListeners.size(); i++) {
                    OnPageChangeListener listener = pageListeners.get(i);
                    if (listener != null) {
                        listener.onPageScrollStateChanged(state);
                    }
                }
            }
        }
    };

    public LoopViewPager(Context context) {
        super(context);
        initInternalListener(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInternalListener(context);
    }

    public long getDelayDuration() {
        return delayDuration > 0 ? delayDuration : 5 * 1000L;
    }

    public void setDelayDuration(long delayDuration) {
        this.delayDuration = delayDuration;
    }

    public void setAuto(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLooperPic(boolean loop) {
        this.looperPic = loop;
        // The timer is re-armed even when loop is false; its tick then returns without acting.
        resetAutoPlayTimer();
    }

    public void resetAutoPlayTimer() {
        // Pending ticks are removed before a new one is posted, so at most one is ever queued.
        autoPlayHandler.removeMessages(1001);
        autoPlayHandler.sendEmptyMessageDelayed(1001, getDelayDuration());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (looperPic) {
            resetAutoPlayTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending ticks are dropped so the timer does not fire while the pager is off screen;
        // onAttachedToWindow restarts it if looping is on.
        autoPlayHandler.removeMessages(1001);
        super.onDetachedFromWindow();
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // Each new adapter starts at page 0 without a scroll animation.
        setCurrentItem(0, false);
    }

    @Override
    public PagerAdapter getAdapter() {
        return super.getAdapter();
    }

    @Override
    public int getCurrentItem() {
        return super.getCurrentItem();
    }

    @Override
    public void setCurrentItem(int item) {
        // Asking for the current page does nothing. Any other page is scrolled to smoothly.
        if (getCurrentItem() != item) {
            setCurrentItem(item, true);
        }
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // The listener is added to the list, not swapped in, so any listeners registered earlier
        // stay active.
        addOnPageChangeListener(listener);
    }

    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        // Listeners go only into this list, and internalPageListener calls them in order.
        // Duplicates are allowed, so callers remove a listener before adding it again, as
        // CircleIndicator does.
        if (pageListeners == null) {
            pageListeners = new ArrayList<>();
        }
        pageListeners.add(listener);
    }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        if (pageListeners != null) {
            pageListeners.remove(listener);
        }
    }

    @Override
    public void clearOnPageChangeListeners() {
        if (pageListeners != null) {
            pageListeners.clear();
        }
    }

    private void initInternalListener(Context context) {
        if (internalPageListener != null) {
            // Calls to super skip this class's overrides, so the base class holds only the
            // internal listener.
            super.removeOnPageChangeListener(internalPageListener);
        }
        super.addOnPageChangeListener(internalPageListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        setAuto(false);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // During down and move the parent may not intercept, which keeps a horizontal drag
                // in this pager. Any other action releases the parent again.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            default:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.onTouchEvent(ev);
    }

    private OnDispatchTouchEventListener dispatchTouchListener;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (dispatchTouchListener != null) {
            // The listener sees every event before normal dispatch, even events a child will
            // consume, and its outcome does not change dispatch.
            dispatchTouchListener.onTouch(event);
        }
        return super.dispatchTouchEvent(event);
    }

    public void setOnDispatchTouchEventListener(OnDispatchTouchEventListener listener) {
        this.dispatchTouchListener = listener;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!scrollable) {
            // When scrolling is disabled, the pager never takes touches from its children.
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Ignores its argument; setIndicator is the method that stores the indicator.
     */
    public void setCircleIndicator(CircleIndicator indicator) {
        // do nothing
    }

    public void setIndicator(CircleIndicator indicator) {
        // Called by CircleIndicator.setViewPager when the indicator is linked to this pager.
        this.indicator = indicator;
    }

    public interface OnDispatchTouchEventListener {
        void onTouch(MotionEvent ev);
    }

}
