/*
 * A NestedScrollView that, on each scroll change, checks whether the last child laid out by an
 * attached LinearLayoutManager is fully visible above the screen's bottom edge, and passes the
 * answer to a registered listener. The screen height is read once in the constructor, while
 * setLinearLayoutManager and setIsBottomOfList supply the other two pieces of state. Until a
 * layout manager is set, the check reports false, and without a listener no check runs.
 */
package com.tuya.community.base.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import unnamed.Tracer;

/**
 * NestedScrollView 滑动时回调列表最后一项是否已完整显示在屏幕内
 */
public class CommunityNestedScroll extends NestedScrollView {

    /**
     * This is the source of the item views that isAtBottom inspects. It stays null until
     * setLinearLayoutManager is called.
     */
    private LinearLayoutManager layoutManager;

    public interface IsBottomOfList {
        void onBottomStateChanged(boolean isAtTheEndOfList);
    }

    /**
     * Receives the result after each scroll change. When it is null, the check is skipped.
     */
    private IsBottomOfList bottomListener;

    private String tag = "CommunityNestedScroll";
    int screenHeight;
    /**
     * This is the only constructor, and it takes an AttributeSet, which is the path layout
     * inflation uses.
     */
    public CommunityNestedScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScreenHeight();
    }


    private void initScreenHeight() {
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        // The height in pixels comes from the context's display metrics. It is read once here, and
        // this class never refreshes it.
        screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
    }

    //是否滚动至底部
    public boolean isAtBottom() {
        // The child tested is the last one the layout manager has attached, which is not
        // necessarily the adapter's last item. A missing layout manager gives false.
        View lastChild = layoutManager != null ? layoutManager.getChildAt(layoutManager.getChildCount() - 1) : null;
        if (lastChild == null) {
            return false;
        }
        // A view that is hidden, or that has a hidden ancestor, never counts as being at the
        // bottom.
        if (!lastChild.isShown()) { //判断View是否是可显示的
            return false;
        }
        Rect location = new Rect();
        // Fills location with the part of the child that is visible, in the root view's
        // coordinates.
        lastChild.getGlobalVisibleRect(location);


        // Example: a child 120 px tall whose visible rect runs from 900 to 1020 gives 120 == 120,
        // and with screenHeight 1920 its bottom of 1020 is below 1920, so the result is true. If
        // only 900 to 960 shows, 60 != 120 and the result is false. A bottom exactly equal to
        // screenHeight also gives false, because the comparison is strict.
        int fullHpx = lastChild.getHeight();
        int visableHpx = location.bottom - location.top;
        //最后一项完整可见且底部未超出屏幕时，判定到达底部
        return location.bottom < screenHeight && fullHpx == visableHpx;
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        // The superclass handling runs first. Then every scroll change, even one that leaves the
        // state unchanged, reports a freshly computed result.
        super.onScrollChanged(l, t, oldl, oldt);

        if (bottomListener != null) {
            boolean isAtBottom = isAtBottom();
            bottomListener.onBottomStateChanged(isAtBottom);
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops the per-scroll check.
     */
    public void setIsBottomOfList(IsBottomOfList listener) {
        this.bottomListener = listener;
    }

    /**
     * Must be called before isAtBottom can ever return true.
     */
    public void setLinearLayoutManager(LinearLayoutManager linearLayoutManager) {
        layoutManager = linearLayoutManager;
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
    }


}
