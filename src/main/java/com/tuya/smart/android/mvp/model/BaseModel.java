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

    public abstract void onDestroy();

    /** Tells the presenter that the call of the given kind gave obj. */
    public void resultSuccess(int what, Object obj) {
        send(what, new Result(obj));
    }

    /** Tells the presenter that the call of the given kind failed. */
    public void resultError(int what, String errorCode, String error) {
        send(what, new Result(errorCode, error));
    }

    private void send(int what, Result result) {
        if (mHandler != null) {
            mHandler.sendMessage(Message.obtain(mHandler, what, result));
        }
    }
}
