package com.tuya.smart.android.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tuya.smart.android.common.utils.SafeHandler;

/**
 * Base of the presenters: their models report to mHandler, whose messages reach handleMessage on the main thread
 * until the presenter is destroyed.
 */
public class BasePresenter implements Handler.Callback {
    protected SafeHandler mHandler;

    public BasePresenter(Context context) {
        mHandler = new SafeHandler(this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    public void onDestroy() {
        mHandler.destroy();
    }
}
