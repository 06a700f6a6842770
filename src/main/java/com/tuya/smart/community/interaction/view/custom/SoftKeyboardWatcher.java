/*
 * Watches the decor view's visible window frame on each global layout and reports the soft
 * keyboard as shown or hidden when the visible height changes by more than 200 pixels. The first
 * layout only records a baseline height. register builds an instance and sets its listener; the
 * instance is not returned and stays reachable through the layout listener it adds.
 */
package com.tuya.smart.community.interaction.view.custom;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyboardWatcher {
    private View rootView;
    /**
     * Holds the last recorded visible frame height, not a keyboard height; zero means no baseline
     * has been recorded yet.
     */
    private int keyboardHeight;
    private OnSoftKeyBoardChangeListener listener;
    private SoftKeyboardWatcher(Activity activity) {
        attachLayoutListener(activity);
    }

    private void attachLayoutListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        ViewTreeObserver obs = rootView.getViewTreeObserver();
        obs.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect tmp = new Rect();
                rootView.getWindowVisibleDisplayFrame(tmp);
                int current = tmp.height();

                // Example: baseline 1800, keyboard opens and the height becomes 1000; 800 > 200
                // gives keyBoardShow and a new baseline of 1000, and a return to 1800 gives
                // keyBoardHide.
                if (keyboardHeight == 0) {
                    keyboardHeight = current;
                } else {
                    // Changes of 200 or less keep the old baseline, so later heights are still
                    // compared against it.
                    if (keyboardHeight == current) {

                    } else if (keyboardHeight - current > 200) {
                        // Visible area shrank noticeably: keyboard shown
                        if (listener != null) {
                            listener.keyBoardShow();
                        }
                        keyboardHeight = current;
                    } else if (current - keyboardHeight > 200) {
                        // Visible area grew noticeably: keyboard hidden
                        if (listener != null) {
                            listener.keyBoardHide();
                        }
                        keyboardHeight = current;
                    }
                }
            }
        });
    }

    public static void register(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyboardWatcher(activity).setListener(listener);
    }

    private void setListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }
}
