package com.tuya.smart.network.error.handler.view;

import android.content.Context;

import com.tuya.smart.network.error.handler.bean.ErrorTipBean;

/** A way of showing a request's error tip; answers whether it showed it. */
public interface IErrorUI {
    boolean showErrorTip(Context context, ErrorTipBean errorTipBean);
}
