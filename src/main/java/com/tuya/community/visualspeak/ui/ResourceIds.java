package com.tuya.community.visualspeak.ui;

/** The intercom widgets' styleable attributes, under the names their code reads them by. */
public final class ResourceIds {
    public static final int[] MaxHeightRecyclerView = R.styleable.MaxHeightRecyclerView;
    public static final int MaxHeightRecyclerView_maxHeight = R.styleable.MaxHeightRecyclerView_maxHeight;

    private ResourceIds() {
    }
}
