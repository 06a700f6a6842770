/*
 * A settings-style row with a title and an extra text, filled from the LightItem XML attributes or
 * later through setters. The constructor reads the attributes before inflating, so initView can
 * show them at once. Each setter updates both the field and its view. An arrow on the right of the
 * extra text is added by showArrow or by registering a click listener, and clearExtraDrawable
 * removes it, so whichever of these runs last decides whether the arrow shows.
 */
package com.tuya.community.family.management.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.community.family.management.view.R;

/**
 * 通用性的 item
 */
public class LightItem extends LinearLayout {

    private String title;
    private String extra;

    private TextView titleView;
    private TextView extraView;

    public LightItem(Context context) {
        this(context, null);
    }

    public LightItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LightItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The styled attributes are read first because initView writes title and extra into the
        // views; the TypedArray is recycled right after reading.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.LightItem, defStyle, 0);
        title = arr.getString(R.styleable.LightItem_title);
        extra = arr.getString(R.styleable.LightItem_extra);
        arr.recycle();

        initView();
    }

    private void initView() {
        // With attachToRoot true the returned view is this layout itself, so the lookups search
        // its newly added children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.family_community_view_light_item, this, true);
        titleView = view.findViewById(R.id.tv_title);
        extraView = view.findViewById(R.id.tv_extra);

        titleView.setText(title);
        extraView.setText(extra);
    }

    public void setTitle(String title) {
        this.title = title;
        titleView.setText(this.title);
    }

    public void setExtra(String extra) {
        this.extra = extra;
        extraView.setText(this.extra);
    }

    public void setExtraColor(int color) {
        extraView.setTextColor(color);
    }

    public void clearExtraDrawable() {
        extraView.setCompoundDrawables(null, null, null, null);
    }

    public void showArrow() {
        Drawable drawable = getResources().getDrawable(R.drawable.family_arrow);
        // Bounds must be set explicitly because setCompoundDrawables, unlike the intrinsic-bounds
        // variant, draws the drawable inside the given rect.
        drawable.setBounds(new Rect(0, 0,
                getResources().getDimensionPixelSize(R.dimen.dp_7),
                getResources().getDimensionPixelSize(R.dimen.dp_13)));
        extraView.setCompoundDrawables(null, null, drawable, null);
        extraView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.dp_8));
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Any row given a click listener gets the same arrow as showArrow, and passing null still
        // adds it.
        super.setOnClickListener(l);
        Drawable drawable = getResources().getDrawable(R.drawable.family_arrow);
        drawable.setBounds(new Rect(0, 0,
                getResources().getDimensionPixelSize(R.dimen.dp_7),
                getResources().getDimensionPixelSize(R.dimen.dp_13)));
        extraView.setCompoundDrawables(null, null, drawable, null);
        extraView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.dp_8));
    }
}
