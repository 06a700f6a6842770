/*
 * Maps clicks and long clicks on RecyclerView item views to data indexes for registered listeners.
 * The constructor registers this object with the adapter. Each event turns the view into its
 * layout position, drops header and footer positions, and subtracts the header count before
 * calling the listener. With no listener set, clicks are ignored and long clicks report not
 * handled.
 */
package com.tuya.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemClickSupport {

    private RecyclerView recyclerView;
    private ItemAdapter adapter;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    // Positions outside the data range (headers, footers) are not items
    private boolean isInvalidPosition(int position){
        // With 1 header and 3 items, only positions 1 to 3 pass; 0 is the header, 4 onward are
        // footers, and a NO_POSITION of -1 fails whenever the header count is zero or more.
        return adapter.getData() == null || adapter.getData().size() + adapter.getHeaderCount() <= position || adapter.getHeaderCount() > position;
    }

    /**
     * RecyclerView item点击回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View itemView, int position, long id);
    }

    /**
     * RecyclerView item长按回调接口
     */
    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView parent, View itemView, int position, long id);
    }

    public void onItemClick(View view) {
        if (recyclerView != null && adapter != null && itemClickListener != null) {
            int position = recyclerView.getChildLayoutPosition(view);
            if(isInvalidPosition(position)){
                return;
            }
            // The id uses the raw layout position, while the listener gets the header-adjusted
            // index: position 3 with one header reports index 2.
            long id = adapter.getItemId(position);
            itemClickListener.onItemClick(recyclerView, view, position - adapter.getHeaderCount(), id);
        }
    }

    public ItemClickSupport(RecyclerView recyclerView, ItemAdapter adapter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        // A null adapter throws here, so the adapter must exist before this is built.
        adapter.setItemClickSupport(this);
    }

    public boolean onItemLongClick(View view) {
        if (recyclerView != null && adapter != null && itemLongClickListener != null) {
            int position = recyclerView.getChildLayoutPosition(view);
            if(isInvalidPosition(position)){
                return false;
            }
            long id = adapter.getItemId(position);
            return itemLongClickListener.onItemLongClick(recyclerView, view, position - adapter.getHeaderCount(), id);
        }
        // False tells the view system the long click was not consumed.
        return false;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }
}
