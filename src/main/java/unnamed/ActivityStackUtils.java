/*
 * Reads the static field named a of ActivityStack by reflection as a list of weak activity
 * references; getTopActivity takes its last element, and both methods return null when the read
 * fails or the list is empty.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.List;

public final class ActivityStackUtils {

    public static List<WeakReference<Activity>> getActivityStack() {
        Class c = ActivityStack.class;
        try {
            Field temp = c.getDeclaredField("a");
            temp.setAccessible(true);
            List<WeakReference<Activity>> list = (List<WeakReference<Activity>>) temp.get(null);
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Activity getTopActivity() {
        List<WeakReference<Activity>> activityList = ActivityStackUtils.getActivityStack();
        if (activityList != null && !activityList.isEmpty()) {
            // The weak reference itself can also yield null once its activity has been collected.
            return activityList.get(activityList.size() - 1).get();
        } else {
            return null;
        }
    }

}
