/*
 * Starts paging when the user scrolls a linear list to its last item. onScrolled records the
 * latest vertical delta. When scrolling stops, if the last move was downward, load-more is enabled
 * and the last item is visible, setLoading(true) shows a loading dialog and calls onLoadMore. The
 * subclass must call setLoading(false) when its load ends, to hide the dialog and to allow the
 * next load.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public abstract class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    private boolean loading = false;
    private boolean loadMoreEnabled = true;

    private int scrollDy = 0;

    private WeakReference<Context> contextRef;

    public LoadMoreScrollListener(WeakReference<Context> contextRef) {
        this.contextRef = contextRef;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setLoading(boolean loading) {
        // Repeating the current value does nothing, so onLoadMore fires once per change from false
        // to true. If the context is gone, a true request falls to the else branch and dismisses
        // the dialog without calling onLoadMore, yet loading still becomes true.
        if (loading != this.loading) {
            if (loading && contextRef.get() != null) {
                LoadingDialogUtils.showLoading(contextRef.get());
                onLoadMore();
            }else {
                LoadingDialogUtils.dismissLoading();
            }

            this.loading = loading;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (scrollDy > 0 && loadMoreEnabled) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                if (layoutManager == null) {
                    return;
                }

                // The list must use a LinearLayoutManager or a subclass of it; any other manager
                // throws ClassCastException here.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int lastPosition = linearLayoutManager.findLastVisibleItemPosition();

                // Example: with 20 items, a last visible position of 19 starts a load and 18 does
                // not.
                if (lastPosition == (layoutManager).getItemCount() - 1) {
                    // load more data
                    if (!loading) {
                      setLoading(true);
                    }
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        scrollDy = dy;
    }

    public abstract void onLoadMore();
}
