/*
 * Detects the soft keyboard by checking the activity window's visible height on every global
 * layout and reporting large changes to a listener. The first layout only records a baseline. A
 * drop of more than 200 pixels is reported as shown and a rise of more than 200 as hidden, both
 * passing the difference as the height, after which the baseline moves to the new value. Smaller
 * changes are ignored and leave the baseline unchanged.
 */
package com.tuya.smart.community.renthouse.view.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class CommunitySoftKeyBoardUtil {
    private View decorView;
    int lastVisibleHeight;

    public static void registerListener(Activity activity, OnSoftKeyBoardChangeListener listener){
        // The view tree observer keeps referencing the instance through its layout listener, so
        // the caller does not need to hold it.
        new CommunitySoftKeyBoardUtil(activity).setListener(listener);
    }
    public CommunitySoftKeyBoardUtil(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                // r 为当前界面的可见区域
                decorView.getWindowVisibleDisplayFrame(r);
                // 当前界面可视部分的高度
                int visibleHeight = r.height();
                // 可视部分最后的高度记录
                if (lastVisibleHeight == 0) {
                    lastVisibleHeight = visibleHeight;
                    return;
                }
                if (lastVisibleHeight == visibleHeight) {
                    return;
                }

                // The 200-pixel threshold separates keyboard changes from small layout shifts; for
                // example, going from 1800 to 1000 reports 800 as shown.
                if (lastVisibleHeight - visibleHeight > 200) {
                    if (listener != null) {
                        // 该参数为软键盘高度
                        listener.onKeyboardShown(lastVisibleHeight - visibleHeight);
                    }
                    lastVisibleHeight = visibleHeight;
                    return;
                }

                if (visibleHeight - lastVisibleHeight > 200) {
                    if (listener != null) {
                        // 该参数为软键盘高度
                        listener.onKeyboardHidden(visibleHeight - lastVisibleHeight);
                    }
                    lastVisibleHeight = visibleHeight;
                }
            }
        });


    }

    public interface OnSoftKeyBoardChangeListener {
        void onKeyboardShown(int height);
        void onKeyboardHidden(int height);
    }

    private OnSoftKeyBoardChangeListener listener;
    private void setListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }

}
