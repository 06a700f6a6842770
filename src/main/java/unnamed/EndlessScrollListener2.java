/*
 * Starts a load-more when a downward scroll comes to rest with the last item visible: it shows a
 * loading dialog and calls onLoadMore once per loading cycle. onScrolled records the latest
 * vertical delta, and onScrollStateChanged checks it when scrolling goes idle. The subclass calls
 * updateLoading(false) when loading ends, which dismisses the dialog and allows the next trigger.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * describe:
 * 无限滚动监听
 */
public abstract class EndlessScrollListener2 extends RecyclerView.OnScrollListener {
    private boolean loading = false;// 加载模式 默认未加载（true：加载中，false：未加载）
    private boolean autoLoadEnabled = true;
    /**
     * Vertical delta of the last onScrolled call; a positive value means the list moved toward
     * later items.
     */
    private int scrollDy = 0;
    private WeakReference<Context> contextRef;
    
    public EndlessScrollListener2(WeakReference<Context> contextRef) {
        this.contextRef = contextRef;
    }
    
    public void setAutoLoadEnabled(boolean enable) {
        autoLoadEnabled = enable;
    }
    
    public void updateLoading(boolean status) {
        // 如果需要改变
        if (status != loading) {
            // 如果现在是加载模式，则出加载视图
            if (status && contextRef.get() != null) {
                LoadingDialogUtils.showLoading(contextRef.get());
                onLoadMore();
            } else {
                // 否则移除加载视图
                LoadingDialogUtils.dismissLoading();
            }
            loading = status;
        }
    }
    
    @Override
    public void onScrollStateChanged(RecyclerView rv, int newState) {
        super.onScrollStateChanged(rv, newState);
        // 监听下滑
        if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollDy > 0) {
            if (!autoLoadEnabled) {
                return;
            }
            RecyclerView.LayoutManager manager = rv.getLayoutManager();
            if (manager == null) {
                return;
            }
            // Cast to LinearLayoutManager, so the RecyclerView must use that manager or a subclass
            // of it.
            int lastPos = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
            // Example: with 20 items, loading starts only when position 19 is the last visible
            // one.
            if (lastPos == manager.getItemCount() - 1) {
                if (!loading) {
                    updateLoading(true);
                }
            }
        }
    }
    
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        scrollDy = dy;
    }
    
    // 加载更多时调用
    public abstract void onLoadMore();
}
