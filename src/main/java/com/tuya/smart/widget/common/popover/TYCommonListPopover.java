/*
 * Builds a vertical list of tappable rows, one for each MenuOption in list order. setOptions
 * rebuilds every row; each row holds an optional icon and a 14sp title. A tapped row reports its
 * list position and its option's title to whatever listener is set at that moment, so
 * setItemClickListener may come before or after setOptions.
 */
package com.tuya.smart.widget.common.popover;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import unnamed.MenuOption;

/** A popover's list: one row (icon and title) an option; a tap on a row tells its index and title. */
public class TYCommonListPopover extends LinearLayout {

    /** Told which row was tapped. */
    public interface OnItemClickListener {
        void onItemClick(int index, String title);
    }

    private OnItemClickListener itemClickListener;

    public TYCommonListPopover(Context context) {
        this(context, null);
    }

    public TYCommonListPopover(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /** Shows the options, in order, in place of those shown before. */
    public void setOptions(List<MenuOption> options) {
        // Old rows are removed first, so a null list leaves the popover empty.
        removeAllViews();
        if (options == null) {
            return;
        }
        // At density 2.0 the padding is 24px (48px on a row's right side) and the icon is 40px
        // square.
        int padding = dp(12);
        int iconSize = dp(20);
        for (int i = 0; i < options.size(); i++) {
            final int index = i;
            final MenuOption option = options.get(i);
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding * 2, padding);
            // A row without an icon, or whose icon gives no drawable, shows the title alone after
            // the left padding.
            if (option.getIcon() != null && option.getIcon().getDrawable() != null) {
                ImageView iconView = new ImageView(getContext());
                iconView.setImageDrawable(option.getIcon().getDrawable());
                LayoutParams iconParams = new LayoutParams(iconSize, iconSize);
                iconParams.rightMargin = padding;
                row.addView(iconView, iconParams);
            }
            TextView titleView = new TextView(getContext());
            titleView.setText(option.getTitle());
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            row.addView(titleView);
            row.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(index, option.getTitle());
                }
            });
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private int dp(int value) {
        // Scales dips by the screen density and rounds, e.g. 12dp at density 1.5 gives 18px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }
}
