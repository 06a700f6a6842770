/*
 * Scroll listener that calls onLoadMore when a downward scroll comes to rest with the last item
 * visible. onScrolled records the last vertical delta, and onScrollStateChanged checks it when
 * scrolling stops. setLoading(true) shows a loading dialog and calls onLoadMore. The caller must
 * call setLoading(false) when the load ends to dismiss the dialog and allow the next trigger.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public abstract class LoadMoreScrollListener3 extends RecyclerView.OnScrollListener{


    private boolean loading = false;
    private boolean loadMoreEnabled = true;
    /**
     * The last vertical delta, where a positive value means the list was moving down.
     */
    private int scrollDy = 0;
    private WeakReference<Context> contextRef;

    public LoadMoreScrollListener3(WeakReference<Context> contextRef){
        this.contextRef = contextRef;
    }


    public abstract void onLoadMore();


    public void setLoadMoreEnabled(boolean loadMoreEnabled){
        this.loadMoreEnabled = loadMoreEnabled;
    }

    /**
     * Acts only on a change of state. If the context has been collected, setLoading(true)
     * dismisses the dialog instead, skips onLoadMore and still records loading as true.
     */
    public void setLoading(boolean loading){

        if (loading != this.loading) {

            if (loading && contextRef.get() != null) {
                LoadingDialogUtils.showLoading(contextRef.get());
                onLoadMore();
            }else{
                LoadingDialogUtils.dismissLoading();
            }

            this.loading = loading;
        }

    }


    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (newState == RecyclerView.SCROLL_STATE_IDLE){


            if (scrollDy > 0) {

                      // 没有更多时不显示loading view
                if (!loadMoreEnabled) {
                    return;
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Needs a LinearLayoutManager because of the cast: with 20 items, a last visible
                // position of 19 triggers the load.
                if (((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    if (this.loading){
                        return;
                    }
                    setLoading(true);
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        scrollDy = dy;
    }
}
