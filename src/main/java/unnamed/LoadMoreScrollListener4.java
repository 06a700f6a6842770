/*
 * Triggers paging on a RecyclerView with a LinearLayoutManager. onScrolled records the latest dy;
 * when scrolling stops after a positive dy with the last item visible, setLoading(true) shows a
 * loading dialog and calls onLoadMore. While loading stays true no further load starts, so the
 * subclass must call setLoading(false) once its load ends, which dismisses the dialog.
 * setLoadMoreEnabled(false) stops all triggering, and the Context is held weakly.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public abstract class LoadMoreScrollListener4 extends RecyclerView.OnScrollListener {
    private boolean loading=false;
    private boolean loadMoreEnabled=true;
    private WeakReference<Context> contextRef;
    public LoadMoreScrollListener4(WeakReference<Context> context){
        this.contextRef=context;
    }
    public abstract void onLoadMore();

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled=enabled;
    }
    private int lastScrollDy=0;
    public void setLoading(boolean loading) {
        // Repeated calls with the same value do nothing, so onLoadMore runs at most once per
        // false-to-true change.
        if (loading!=this.loading){
            if (loading&&contextRef.get()!=null) {
                LoadingDialogUtils.showLoading(contextRef.get());
                onLoadMore();
            }else{
                LoadingDialogUtils.dismissLoading();
            }
            this.loading=loading;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
               // Load more once an upward swipe comes to rest on the last item
               if ((lastScrollDy>0)&&loadMoreEnabled){
                    RecyclerView.LayoutManager layoutManager= recyclerView.getLayoutManager();
                    if (layoutManager==null) return;
                    // Throws ClassCastException unless the layout manager is a LinearLayoutManager
                    // or a subclass of it.
                    int lastVisibleItemPosition=((LinearLayoutManager) layoutManager)
                            .findLastVisibleItemPosition();
                    if ((lastVisibleItemPosition==(layoutManager.getItemCount()-1))&&!loading) {
                        setLoading(true);
                    }
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx,int dy) {
        super.onScrolled(recyclerView, dx,dy);
        lastScrollDy=dy;

    }
}
