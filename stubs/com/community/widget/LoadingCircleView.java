/*
 * Stands in for the pull-to-refresh list library's loading circle (three colours turning), which no
 * registry here serves: a plain progress circle in the first of its colours.
 */
package com.community.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class LoadingCircleView extends ProgressBar {

    public LoadingCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int... colors) {
        setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
    }
}
