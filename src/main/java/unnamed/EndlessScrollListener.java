/*
 * Starts a page load when a list stops scrolling after moving down with its last item visible, and
 * tracks whether a load is running and whether more pages exist. onScrolled records the latest
 * vertical delta, onScrollStateChanged checks the conditions and calls updateLoading(true), which
 * shows the loading dialog and calls the subclass's onLoadMore. The subclass calls
 * setLoading(false) when its load ends, which hides the dialog and allows the next trigger.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private boolean loading = false;
    private boolean loadMoreEnabled = true;
    private int dy = 0;

    private WeakReference<Context> contextRef;


    public EndlessScrollListener(WeakReference<Context> contextRef) {
        this.contextRef = contextRef;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        LoadingDialogUtils.hide();
    }

    /** Whether more pages follow: a scroll to the end loads one only while they do. */
    public void setHasMore(boolean hasMore) {
        this.loadMoreEnabled = hasMore;
    }

    public void updateLoading(boolean loading){
        if (loading != this.loading){
            // With the context gone the dialog is hidden and onLoadMore is not called, yet the
            // flag still becomes true, so no load starts until setLoading(false).
            if (loading && contextRef.get() != null){
                LoadingDialogUtils.show(contextRef.get());
                onLoadMore();
            }else {
                LoadingDialogUtils.hide();
            }
            this.loading = loading;
        }
    }


    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // State 0 is RecyclerView.SCROLL_STATE_IDLE: only a stop that follows downward movement
        // counts.
        if (newState != 0 || dy <= 0) {
            return;
        }

        if (!loadMoreEnabled) return;

        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }

        // The cast requires a LinearLayoutManager or a subclass of it.
        int lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();

        if (lastVisibleItem != layoutManager.getItemCount() - 1) {
            //检查最后一个可见元素是否是最后一个，如果是 再检查是否正在加载
            return;
        }
        if (loading) return;
        updateLoading(true);
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        super.onScrolled(recyclerView, dx, dy);
        this.dy = dy;
    }

    public abstract void onLoadMore();
}
