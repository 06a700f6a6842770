package com.tuya.smart.uispec.list.operate;

import androidx.recyclerview.widget.RecyclerView;

/** What a uispec list row's delegate does when its row is operated; rows without one take no operation. */
public interface IOperator<VH extends RecyclerView.ViewHolder> {
    /** Sets the row up (its click listener, for example) each time the row is bound. */
    void a(VH holder);
}
