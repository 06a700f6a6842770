/*
 * Keeps a static list of weak references to activities so that a flow can finish all of them at
 * once. attachActivity adds an entry. detachActivity drops every entry that points at a given
 * activity. finishActivity finishes each live, not-yet-finishing activity from newest to oldest
 * and then empties the list. The list is static, so every caller shares it until it is cleared.
 */
package com.tuya.smart.camera.wifiswitch.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class WifiSwitchActivityUtils {

    private static ArrayList<WeakReference<Activity>> activityStack = new ArrayList();

    private WifiSwitchActivityUtils() {}

    /**
     * Returns true when no activity is recorded, so true here means the list is empty.
     */
    public static boolean isAttachActivity() {
        return activityStack.isEmpty();
    }

    public static void attachActivity(Activity activity) {
        WeakReference weakReference = new WeakReference(activity);
        if (activityStack.indexOf(weakReference) == -1) {
            activityStack.add(weakReference);
        }
    }

    public static void detachActivity(Activity activity) {
        if (isAttachActivity()) {
            return;
        }
        ArrayList<WeakReference<Activity>> arrayList = new ArrayList<>();
        // Collects every entry whose referent is this activity, so an activity attached more than
        // once is removed completely in one call.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            WeakReference<Activity> weakReference = activityStack.get(i);
            if (weakReference != null && weakReference.get() == activity) {
                arrayList.add(weakReference);
            }
        }
        activityStack.removeAll(arrayList);
        arrayList.clear();
    }

    public static void finishActivity() {
        if (activityStack.size() == 0) {
            return;
        }
        try {
            for (int i = activityStack.size() - 1; i >= 0; i--) {
                // Stops when the list has shrunk to exactly i entries, since get(i) would then be
                // past the end.
                if (activityStack.size() == i) {
                    return;
                }
                WeakReference<Activity> weakReference = activityStack.get(i);
                // Skips references whose activity has been collected and activities that are
                // already finishing.
                if (weakReference != null && weakReference.get() != null && !weakReference.get().isFinishing()) {
                    weakReference.get().finish();
                }
            }
            // Clearing after the loop also drops the entries that were skipped. An exception
            // inside the loop leaves the list as it was.
            activityStack.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
