package com.tuya.smart.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

/** The UI kit's image view: Fresco's drawee view, which loads the image of a URI. */
public class TYSimpleDraweeView extends SimpleDraweeView {
    public TYSimpleDraweeView(Context context) {
        super(context);
    }

    public TYSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Rounds the image's corners by the given radius in pixels. */
    public void setCornerRadius(float radius) {
        getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(radius));
    }
}
