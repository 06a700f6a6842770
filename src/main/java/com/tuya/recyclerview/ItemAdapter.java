package com.tuya.recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter whose rows may follow header rows: its data, how many headers stand before it,
 * and the {@link ItemClickSupport} that its rows' clicks and long clicks go to.
 */
public abstract class ItemAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private ItemClickSupport itemClickSupport;

    public abstract List<T> getData();

    public int getHeaderCount() {
        return 0;
    }

    public void setItemClickSupport(ItemClickSupport itemClickSupport) {
        this.itemClickSupport = itemClickSupport;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        super.onViewAttachedToWindow(holder);
        if (itemClickSupport != null) {
            holder.itemView.setOnClickListener(itemClickSupport::onItemClick);
            holder.itemView.setOnLongClickListener(itemClickSupport::onItemLongClick);
        }
    }
}
