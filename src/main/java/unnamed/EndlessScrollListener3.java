/*
 * Starts loading the next page when a RecyclerView goes idle after a downward scroll with its last
 * item visible. onScrolled keeps the latest vertical delta and onScrollStateChanged tests it.
 * setLoading(true) then shows a progress indicator and calls onLoadMore; setLoading(false) hides
 * the indicator and re-arms the trigger.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * RecyclerView, 用于滚动到尾部的时候自动加载更多
 */
public abstract class EndlessScrollListener3 extends RecyclerView.OnScrollListener {
    private boolean mLoading = false;
    private boolean mLoadMoreEnabled = true;
    /**
     * Only the latest dy is kept, so a positive value means the last scroll step moved toward the
     * end of the list.
     */
    private int mScrollDy = 0;
    private WeakReference<Context> mContextRef;

    public EndlessScrollListener3(WeakReference<Context> context) {
        mContextRef = context;
    }

    /**
     * 加载更多的回调
     */
    public abstract void onLoadMore();

    /**
     * 设置加载状态
     *
     * @param loading 是否正在加载
     */
    public void setLoading(boolean loading) {
        // Calls that repeat the current state are ignored.
        if (loading != mLoading) {
            if (loading && mContextRef.get() != null) {
                LoadingDialogUtils.showProgress(mContextRef.get());
                onLoadMore(); //开始加载
            } else {
                LoadingDialogUtils.hideProgress();
            }
            mLoading = loading;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        //滑到底部后自动加载，判断是否已经加载完毕
        if (newState == RecyclerView.SCROLL_STATE_IDLE
                && mScrollDy > 0
                && mLoadMoreEnabled) {
            // The layout manager must be a LinearLayoutManager or a subclass, because it is cast
            // below.
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            //找到当前最后一个可见的item的id
            int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            //如果最后一个可见的item的id等于list的最大一个id证明到底了
            if (lastVisibleItemPosition == layoutManager.getItemCount() - 1 && !mLoading) {
                setLoading(true);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        mScrollDy = dy;
    }

}
