package com.tuya.smart.android.mvp.model;

import android.content.Context;

import android.os.Message;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.bean.Result;

/**
 * Base of the SDK's models: the context they work in and the handler they report to.
 */
public abstract class BaseModel {
    protected Context mContext;
    protected SafeHandler mHandler;

    public BaseModel(Context context) {
        this(context, null);
    }

    public BaseModel(Context context, SafeHandler handler) {
        this.mContext = context;
        this.mHandler = handler;
    }

    /** Reports a result to the handler as message {@code what}. */
    protected void resultSuccess(int what, Object obj) {
        if (mHandler != null) {
            mHandler.sendMessage(Message.obtain(mHandler, what, new Result(obj)));
        }
    }

    /** Reports an error to the handler as message {@code what}. */
    protected void resultError(int what, String errorCode, String error) {
        if (mHandler != null) {
            mHandler.sendMessage(Message.obtain(mHandler, what, new Result(errorCode, error)));
        }
    }

    public abstract void onDestroy();
}
