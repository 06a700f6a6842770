/*
 * Delivers a looked-up home to an ActionCallback when run: a home yields onSuccess, a null home
 * yields onFailure with code "1203430", and nothing happens without a callback.
 */
package com.tuya.smart.common;

import com.tuya.smart.home.sdk.bean.HomeBean;

public class HomeResultRunnable implements Runnable {
    public final HomeBean home;
    public final ActionCallback callback;

    public HomeResultRunnable(HomeCacheModel cacheModel, HomeBean home, ActionCallback callback) {
        this.home = home;
        this.callback = callback;
    }

    @Override
    public void run() {
        if(this.home != null) {
            if(this.callback != null) {
                this.callback.onSuccess(this.home);
            }
        } else if(this.callback != null) {
            this.callback.onFailure("1203430", "get home failure");
        }

    }
}
