package com.tuya.smart.uispecs.component.recyclerView.swipe.touch;

import androidx.recyclerview.widget.RecyclerView;

/** Told when a row starts being dragged (ItemTouchHelper's states) and when the gesture ends (idle). */
public interface OnItemStateChangedListener {
    void onItemStateChanged(RecyclerView.ViewHolder viewHolder, int actionState);
}
