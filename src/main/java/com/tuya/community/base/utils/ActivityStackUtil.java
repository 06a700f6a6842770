/*
 * Reads the list of activities held by ActivityStack through reflection and treats its last entry
 * as the top activity. getActivityList reads the static field named "a" on ActivityStack and
 * returns that list object itself, so callers see later changes to it. getTopActivity builds on it
 * and turns a failed lookup, an empty list or a cleared reference into null.
 */
package com.tuya.community.base.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.List;

import unnamed.ActivityStack;
import unnamed.Tracer;

public final class ActivityStackUtil {

    /**
     * Returns null when the lookup fails in any way. A successful read can still return null if
     * the field itself holds null.
     */
    public static List<WeakReference<Activity>> getActivityList() {
        List<WeakReference<Activity>> list = null;
        try {
            // getDeclaredField finds only a field declared directly on ActivityStack. If no field
            // has that name, it throws NoSuchFieldException, which lands in the catch below.
            Field activityList = ActivityStack.class.getDeclaredField("a");
            // Without this step, get would throw IllegalAccessException for a non-public field.
            activityList.setAccessible(true);
            // The null receiver works only for a static field; an instance field would throw
            // NullPointerException. The cast checks only that the value is a List, because the
            // element type is erased, so a non-List value throws ClassCastException into the
            // catch.
            list = (List<WeakReference<Activity>>) activityList.get(null);
        } catch (Exception e) {
            // Every failure is logged and then mapped to a null return, so callers must check for
            // null.
            e.printStackTrace();
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.step(0);
            return null;
        }
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        return list;
    }

    /**
     * Treats the last element as the top of the stack. For example, a list of three references
     * yields the activity at index 2. Returns null for a missing or empty list, and also when that
     * last weak reference has already been cleared.
     */
    public static Activity getTopActivity() {
        List<WeakReference<Activity>> activities = getActivityList();
        // The empty check prevents get(-1), which would throw IndexOutOfBoundsException.
        if (activities == null || activities.isEmpty()) {
            return null;
        }
        return activities.get(activities.size() - 1).get();
    }
}
