package com.tuya.smart.advertisement.banner.holder;

import androidx.recyclerview.widget.RecyclerView;

/** A banner's page holder maker: the banner shows items of type T in holders of type VH (no member is called yet). */
public interface IViewHolder<T, VH extends RecyclerView.ViewHolder> {
}
