/*
 * Triggers paged loading for a RecyclerView. When scrolling stops after a downward scroll with the
 * last item visible, it shows a loading dialog and calls the subclass's loadMore. A loading flag
 * blocks repeat triggers until setLoading(false) or updateLoading(false) clears it, and both of
 * these also dismiss the dialog.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public abstract class LoadMoreScrollListener2 extends RecyclerView.OnScrollListener {
    private boolean loading = false;
    private boolean enabled = true;
    /**
     * Holds the last vertical delta from onScrolled; a positive value means the scroll moved
     * toward later items.
     */
    private int dy = 0;
    private WeakReference<Context> contextRef;

    public LoadMoreScrollListener2(WeakReference<Context> contextRef) {
        this.contextRef = contextRef;
    }

    public void setEnabled(boolean enabled){
        this.enabled = enabled;
    }

    public void setLoading(boolean isloading){
        loading = isloading;
        LoadingDialogUtils.dismissLoading();
    }

    public void updateLoading(boolean newVal){
        if(newVal != loading){
            if(newVal && contextRef.get() != null){
                LoadingDialogUtils.showLoading(contextRef.get());
                loadMore();
            }else{
                LoadingDialogUtils.dismissLoading();
            }
            loading = newVal;
        }
    }

    public abstract void loadMore();

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if(newState == RecyclerView.SCROLL_STATE_IDLE && dy > 0 && enabled){
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if(null == layoutManager){
                return;
            }
            // Casts to LinearLayoutManager, so a linear or grid layout manager is required. For
            // example, with 20 items, loading starts only when position 19 is the last visible
            // one.
            int lastItemPosition = ((LinearLayoutManager)layoutManager).findLastVisibleItemPosition();
            int itemCount = layoutManager.getItemCount();
            if(lastItemPosition == (itemCount - 1) && !loading){
                updateLoading(true);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        this.dy = dy;
    }
}
