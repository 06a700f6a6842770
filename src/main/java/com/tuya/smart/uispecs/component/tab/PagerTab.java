package com.tuya.smart.uispecs.component.tab;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs, one a page of a pager, titled by its adapter: a tap on a tab shows its page, and
 * the tab of the page shown stands out.
 */
public class PagerTab extends LinearLayout {
    private static final int SELECTED_COLOR = 0xFF1E88E5;
    private static final int NORMAL_COLOR = 0xFF616161;

    private boolean hasIndicator = true;

    public PagerTab(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public PagerTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /** Without the indicator the shown page's tab is not marked. */
    public void setHasIndicator(boolean hasIndicator) {
        this.hasIndicator = hasIndicator;
    }

    public void setViewPager(final ViewPager viewPager) {
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setTextSize(16);
            tab.setPadding(24, 0, 24, 0);
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            addView(tab);
        }
        onPageSelected(viewPager.getCurrentItem());
    }

    /** Marks the tab at position as the one shown. */
    public void onPageSelected(int position) {
        if (!hasIndicator) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
            tab.setTypeface(i == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }
}
