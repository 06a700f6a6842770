package com.tuya.community.dynamic.card;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** A linear layout for a list card inside the page's scroller: it measures all its cells, so the list is as tall as they are. */
public class FullyLinearLayoutManager extends LinearLayoutManager {
    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
