package com.tuya.smart.uispecs.component.shortcutview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tuya.smart.commonbiz.bean.IDpParseBean;

/** One page of a content dialog: its view, and the value it shows. */
public abstract class BaseContentViewHolder {
    protected final View rootView;

    public BaseContentViewHolder(Context context, int layoutId, ViewGroup parent) {
        rootView = LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    public View getRootView() {
        return rootView;
    }

    /** Shows a value the device reported. */
    public abstract void setValue(Object object, IDpParseBean data);

    /** The value the page shows. */
    public abstract Object getValue();
}
