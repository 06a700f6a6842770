package com.tuya.smart.commonbiz.api.iconfont;

import android.graphics.Typeface;

import unnamed.BaseService;

/** The icon font service: the typeface the device cards draw their function icons in. */
public abstract class AbsIconFontService extends BaseService {
    /** The icon font's typeface. */
    public abstract Typeface X1();
}
