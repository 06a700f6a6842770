package com.tuya.smart.uispecs.component.dialog;

import android.content.Context;

import com.tuya.smart.uispecs.component.dialog.bean.ContentViewPagerBean;
import com.tuya.smart.uispecs.component.shortcutview.BaseContentViewHolder;

import java.lang.ref.WeakReference;
import java.util.List;

/** A dialog of content pages, as the factory that makes its pages sees it. */
public interface ContentDialogController {
    List<ContentViewPagerBean> getContentBeans();

    void addContentView(BaseContentViewHolder holder);

    WeakReference<Context> getContextRef();

    IDialogListener getDialogListener();
}
