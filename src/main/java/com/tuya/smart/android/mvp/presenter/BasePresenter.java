package com.tuya.smart.android.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tuya.smart.android.common.utils.SafeHandler;

/**
 * Base of the presenters: its models report to mHandler, whose messages reach handleMessage on
 * the main thread.
 */
public class BasePresenter implements Handler.Callback {
    protected SafeHandler mHandler;

    public BasePresenter() {
        mHandler = new SafeHandler(Looper.getMainLooper(), this);
    }

    public BasePresenter(Context context) {
        this();
    }

    /** Handles a model's message; true when handled. */
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    /** Drops the messages still waiting. */
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
