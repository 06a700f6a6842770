/*
 * Lays out RecyclerView items as wrapping rows of tags, with at most three items per row and a new
 * row whenever the next item would pass the padded width. onLayoutChildren measures each visible
 * item, stores its frame in a map keyed by position, and passes each completed row to finishRow.
 * finishRow centres shorter items vertically and keeps the row unless a nonzero maxRows limit has
 * been reached. layoutRows then attaches the kept rows' views at their stored frames, shifted by
 * scrollOffset. scrollVerticallyBy clamps scrolling to the content height before running
 * layoutRows again, and isFull reports whether the last layout hit the row limit.
 */
package com.tuya.smart.community.housekeeper.view.widget;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows, frames and totalHeight are rebuilt from scratch on each onLayoutChildren call, and
 * scrolling only reapplies them.
 */
public class FlowTagLayoutManager extends RecyclerView.LayoutManager {
    protected int width;
    protected int height;
    final FlowTagLayoutManager self = this;
    private int contentLeft;  //可显示区域的上下左右边界
    private int contentTop;

    /**
     * Distance the content is scrolled up; scrollVerticallyBy keeps it between zero and
     * totalHeight minus availableHeight.
     */
    private int scrollOffset = 0;

    private int paddingRight;
    /**
     * Width between the left and right padding; an item whose right edge would pass it starts a
     * new row.
     */
    private int contentWidth;

    /**
     * Zero means no row limit; otherwise finishRow keeps at most this many rows.
     */
    private int maxRows = 0;

    /**
     * Set by finishRow when a row is completed after the limit has already been reached.
     */
    private boolean rowsFull = false;

    public boolean isFull() {
        if (maxRows == 0) {
            return false;
        }
        // rows.size() can exceed maxRows only if the limit was lowered after the last layout,
        // because finishRow stops adding rows at the limit.
        if (rows.size() > maxRows || rowsFull) {
            return true;
        }
        return false;
    }

    public FlowTagLayoutManager() {
        // Lets a wrap_content RecyclerView size itself from this layout pass.
        setAutoMeasureEnabled(true);
    }

    public void setMaxRows(int maxRows) {
        this.maxRows = maxRows;
    }

    /**
     * One line of tags: top is its y position and height is its tallest item, which finishRow uses
     * for centring.
     */
    public static class Row {
        float top;
        float height;
        List<FlowItem> items;

        public Row() {
            items = new ArrayList<>();
        }

        public void addItem(FlowItem item) {
            this.items.add(item);
        }

        public void setTop(float top) {
            this.top = top;
        }

        public void setHeight(float height) {
            this.height = height;
        }
    }

    /**
     * Couples a view with its measured height and the same Rect object stored in rects, so a frame
     * moved in finishRow is the one layoutRows applies.
     */
    public static class FlowItem {
        int height;
        View view;
        Rect rect;

        public FlowItem(int height, View view, Rect rect) {
            this.height = height;
            this.view = view;
            this.rect = rect;
        }

        public void setRect(Rect rect) {
            this.rect = rect;
        }
    }

    private Row currentRow = new Row();
    private List<Row> rows = new ArrayList<>();
    protected int totalHeight = 0;
    /**
     * Frames keyed by adapter position, in unscrolled content coordinates.
     */
    private SparseArray<Rect> rects = new SparseArray<>();

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every pass starts over, dropping rows, frames and attached views before rebuilding them.
        totalHeight = 0;
        int offsetY = getPaddingTop();
        currentRow = new Row();
        rows.clear();
        rowsFull = false;
        rects.clear();
        removeAllViews();
        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            scrollOffset = 0;
            return;
        }

        // 跳过preLayout，preLayout主要用于支持动画
        if (getChildCount() == 0 && state.isPreLayout()) {
            return;
        }
        // 将一个已经attach的View回收到临时缓存里。
        detachAndScrapAttachedViews(recycler);

        // removeAllViews has just run, so no child is attached here and these cached sizes are
        // refreshed on each pass.
        if (getChildCount() == 0) {
            width = getWidth();
            height = getHeight();
            contentLeft = getPaddingLeft();
            paddingRight = getPaddingRight();
            contentTop = getPaddingTop();
            contentWidth = width - contentLeft - paddingRight;
        }

        int childLeft = 0;
        int maxHeight = 0;

        for (int i = 0; i < getItemCount(); i++) {
            // 先从掉回收的views里找，如果没有，则会调用onCreateViewHolder
            View view = recycler.getViewForPosition(i);
            if (View.GONE == view.getVisibility()) {
                continue;
            }
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);

            // A new row starts when the item overflows the width or the row already holds three
            // items. The item at position maxRows*3-1 skips the width check, so with maxRows 2,
            // position 5 stays on the current row even if it overflows. With maxRows 0 that
            // position is -1 and never matches.
            if ((childLeft + width > contentWidth && i != maxRows * 3 - 1) || currentRow.items.size() >= 3) {
                finishRow();
                // The finished row's tallest item sets how far the next row moves down.
                offsetY += maxHeight;
                totalHeight += maxHeight;
                Rect rect = rects.get(i);
                if (rect == null) {
                    rect = new Rect();
                }
                rect.set(contentLeft, offsetY, contentLeft + width, offsetY + height);
                rects.put(i, rect);
                currentRow.addItem(new FlowItem(height, view, rect));
                currentRow.setTop(offsetY);
                currentRow.setHeight(height);
                // The new row already holds this item, so the next item starts at its right edge.
                childLeft = width;
                maxHeight = height;
            } else {
                int left = contentLeft + childLeft;
                Rect rect = rects.get(i);
                if (rect == null) {
                    rect = new Rect();
                }
                rect.set(left, offsetY, left + width, offsetY + height);
                rects.put(i, rect);
                maxHeight = Math.max(maxHeight, height);
                currentRow.addItem(new FlowItem(height, view, rect));
                currentRow.setTop(offsetY);
                currentRow.setHeight(maxHeight);
                childLeft += width;
            }

            // The last position also closes its row; its height is added to totalHeight without
            // moving offsetY.
            if (i == getItemCount() - 1) {
                finishRow();
                totalHeight += maxHeight;
            }
        }
        // Keeps the scroll range in scrollVerticallyBy from going negative when the content is
        // shorter than the view.
        totalHeight = Math.max(totalHeight, availableHeight());
        layoutRows(recycler, state);
    }

    private void finishRow() {
        List<FlowItem> items = currentRow.items;
        for (int i = 0; i < items.size(); i++) {
            FlowItem item = items.get(i);
            View view = item.view;
            int index = getPosition(view);
            float top = rects.get(index).top;
            // Centres the item in its row: with a row top of 100, row height 40 and item height
            // 20, the target top is 110. Items are only moved down, never up.
            if (top < currentRow.top + (currentRow.height - items.get(i).height) / 2f) {
                Rect rect = rects.get(index);
                if (rect == null) {
                    rect = new Rect();
                }
                rect.set(rects.get(index).left,
                        (int) (currentRow.top + (currentRow.height - items.get(i).height) / 2f),
                        rects.get(index).right, (int) (currentRow.top + (currentRow.height - items.get(i).height) / 2f + getDecoratedMeasuredHeight(view)));
                rects.put(index, rect);
                item.setRect(rect);
                items.set(i, item);
            }
        }
        currentRow.items = items;
        // Once the limit is reached, the row is neither stored nor replaced, so later items keep
        // joining it but are never laid out.
        if (maxRows == 0) {
            rows.add(currentRow);
            currentRow = new Row();
        } else {
            if (rows.size() < maxRows) {
                rows.add(currentRow);
                currentRow = new Row();
            } else {
                rowsFull = true;
            }
        }

    }

    private void layoutRows(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Frames are computed only in onLayoutChildren; this method just applies them.
        if (state.isPreLayout() || getItemCount() == 0) {
            return;
        }
        Rect displayFrame = new Rect(getPaddingLeft(), getPaddingTop() + scrollOffset,
                getWidth() - getPaddingRight(), scrollOffset + (getHeight() - getPaddingBottom()));

        for (int i = 0; i < rows.size(); i++) {
            Row row = rows.get(i);
            float top = row.top;
            List<FlowItem> items = row.items;
            for (int j = 0; j < items.size(); j++) {
                View scrap = items.get(j).view;
                measureChildWithMargins(scrap, 0, 0);
                addView(scrap);
                Rect frame = items.get(j).rect;
                //将这个item布局出来
                layoutDecoratedWithMargins(scrap,
                        frame.left,
                        frame.top - scrollOffset,
                        frame.right,
                        frame.bottom - scrollOffset);
            }
        }
    }


    /**
     * 返回布局内容的高度：所有可显示内容的总高度 - 内边距
     */
    private int availableHeight() {
        return self.getHeight() - self.getPaddingBottom() - self.getPaddingTop();
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Clamps dy so scrollOffset stays within its range: with totalHeight 500, available height
        // 300, offset 150 and dy 100, dy becomes 50 and the offset becomes 200.
        if (scrollOffset + dy < 0) {
            dy = -scrollOffset;
        } else if (scrollOffset + dy > totalHeight - availableHeight()) {
            dy = totalHeight - availableHeight() - scrollOffset;
        }
        scrollOffset += dy;// 累计竖直偏移量
        // Children move opposite to the scroll, then layoutRows positions them again from their
        // frames.
        offsetChildrenVertical(-dy);// 将竖直方向的偏移量+给出的偏移量
        layoutRows(recycler, state);// 更新子View位置
        return dy;
    }
}
