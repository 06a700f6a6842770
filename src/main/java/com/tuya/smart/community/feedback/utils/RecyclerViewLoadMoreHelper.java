/*
 * Calls a listener when a vertical list, driven by a LinearLayoutManager, comes to rest at its
 * bottom, so the caller can fetch the next page. Set the listener with setOnLoadMoreListener, then
 * call attachToRecyclerView on a list that already has an adapter. The scroll callback reads the
 * list's layout manager and adapter each time it fires, and the stored item count makes sure each
 * list length asks only once.
 */
package com.tuya.smart.community.feedback.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewLoadMoreHelper {
    public interface OnLoadMoreListener {
        void onLoadMore();
    }
    private RecyclerView recyclerView;
    private OnLoadMoreListener loadMoreListener;
    // 加载更多：列表长度不变时只触发一次
    private int loadMoreItemCount = -1;

    /**
     * The scroll listener is added only if the list already has an adapter, so attaching before
     * setAdapter does nothing. Each call that passes adds another listener.
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (this.recyclerView != null && recyclerView.getAdapter() != null) {
            attachScrollListener(this.recyclerView);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    private void attachScrollListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // canScrollVertically(1) is false once the list can't move further down, so
                    // the check runs only at the bottom edge.
                    if (!recyclerView.canScrollVertically(1)) { // 只监听向下滚动
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager instanceof LinearLayoutManager) {
                            // A position of 9 with 10 items means the last row is on screen, since
                            // positions start at 0.
                            int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                            if (recyclerView.getAdapter()!=null) {
                                int totalItemCount = recyclerView.getAdapter().getItemCount();
                                // The item count is kept when the listener runs, so at the same count
                                // (a page still loading, or none came) it asks no more.
                                if (lastVisibleItemPosition + 1 == totalItemCount && loadMoreListener != null && loadMoreItemCount != totalItemCount) {
                                    loadMoreListener.onLoadMore();
                                    // Stored after the callback, so a callback that changes the
                                    // adapter count at once still lets a later scroll ask again.
                                    loadMoreItemCount = totalItemCount;
                                }
                            }
                        }
                    }
                }
            }
        });
    }
}
