/*
 * Sets pixel gaps around RecyclerView items: either a top gap on every item, or left, right and
 * bottom gaps on every item plus a top gap on the first one.
 */
package com.tuya.smart.community.family.house.certification.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int verticalSpacing;
    private int horizontalSpacing;
    private boolean topOnly;

    public SpacingItemDecoration(int verticalSpacing, /** Pixels */int horizontalSpacing,/** Pixels */ boolean topOnly) {
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
        this.topOnly = topOnly;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // In this mode only the top is written; left, right and bottom offsets are left as they
        // are.
        if(topOnly) { // 只设置顶部
            outRect.top = verticalSpacing;
        }else{
            outRect.left = outRect.right = horizontalSpacing;
            // A bottom gap on each item plus a top gap only on the first keeps every spacing
            // equal: with 8, the first item gets 8 above and 8 below, and each later item adds
            // just 8 below.
            outRect.bottom = verticalSpacing;
            if(parent.getChildPosition(view) == 0) { // 第一个
                outRect.top = verticalSpacing;
            }
        }
    }
}
