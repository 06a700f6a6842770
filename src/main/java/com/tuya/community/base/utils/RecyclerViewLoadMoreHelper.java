package com.tuya.community.base.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks its listener for the next page when a list is scrolled to its end, once per load, while
 * more pages follow.
 */
public class RecyclerViewLoadMoreHelper {
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener listener;
    private boolean hasMore = true;
    private boolean loading;

    public void attachRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (dy > 0 && !loading && hasMore && listener != null && !view.canScrollVertically(1)) {
                    loading = true;
                    listener.onLoadMore();
                }
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    /** The load asked for has ended (with a page or an error). */
    public void setLoadComplete(boolean complete) {
        loading = !complete;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
