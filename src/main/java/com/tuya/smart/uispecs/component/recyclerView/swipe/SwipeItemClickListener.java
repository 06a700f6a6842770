package com.tuya.smart.uispecs.component.recyclerView.swipe;

import android.view.View;

/**
 * Told when a row is tapped; position counts the rows of the adapter, not the header views.
 */
public interface SwipeItemClickListener {
    void onItemClick(View itemView, int position);
}
