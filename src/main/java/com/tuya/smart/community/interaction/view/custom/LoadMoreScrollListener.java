/*
 * Pages a RecyclerView. When scrolling comes to rest after a downward step with the last item
 * visible, it sets the loading flag, shows a loading dialog and calls the subclass's onLoadMore.
 * The subclass then calls setLoading(false), which hides the dialog and lets the next page load.
 */
package com.tuya.smart.community.interaction.view.custom;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.uispecs.component.LoadingDialogUtils;

import java.lang.ref.WeakReference;

public abstract class LoadMoreScrollListener extends  RecyclerView.OnScrollListener {

    private boolean loading=false;

    private boolean loadMoreEnabled =true;

    /**
     * Holds dy from the most recent onScrolled call, so a positive value means the last scroll
     * step moved down.
     */
    private int scrollDy=0;

    private WeakReference<Context> contextRef;
    public LoadMoreScrollListener(WeakReference<Context> contextRef){
        this.contextRef=contextRef;

    }

    public void setLoadMoreEnabled(boolean isEnabled) {

        loadMoreEnabled = isEnabled;

    }

    public void setLoading(boolean loading) {
        if(loading!=this.loading){
            // Set first, so that an onLoadMore that ends at once can set it back to false.
            this.loading = loading;
            // With no context left, loading still becomes true, but the dialog is hidden and
            // onLoadMore is not called.
            if(loading&&contextRef.get()!=null){
                LoadingDialogUtils.showLoading(contextRef.get());
                onLoadMore();
            }else{
                LoadingDialogUtils.hideLoading();
            }
        }

    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if(newState==RecyclerView.SCROLL_STATE_IDLE&&scrollDy>0){
            if(!loadMoreEnabled){
              return;
            }
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            // The cast requires a LinearLayoutManager or a subclass of it; any other layout
            // manager throws ClassCastException here.
            int lastVisibleItem = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
            // Example: with 20 items, a load starts only when position 19 is the last visible
            // position.
            int totalItemCount = lm.getItemCount();
            // Scrolled down to the last item while idle: load the next page
            if (lastVisibleItem == (totalItemCount - 1) && !loading) {
                setLoading(true);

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
