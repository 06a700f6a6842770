/*
 * Reads the activity list held in a static field of ActivityStack through reflection, and treats
 * the last entry of that list as the top activity.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.List;

public class ActivityStackHelper {

    /**
     * 读取私有属性 获取当前项目的activityStack
     * 通过 {@link ActivityStack}
     */
    public static List<WeakReference<Activity>> getActivityStack() {
        try {
            // The field is looked up by its declared name "a". A missing field or refused access
            // is printed and ends in a null return.
            Field field = ActivityStack.class.getDeclaredField("a");
            field.setAccessible(true);
            List<WeakReference<Activity>> weakReferenceList = (List<WeakReference<Activity>>) field.get(null);
            return weakReferenceList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Activity getTopActivity() {
        List<WeakReference<Activity>> weakReferenceList = getActivityStack();
        if (weakReferenceList == null || weakReferenceList.isEmpty()) {
            return null;
        }
        // The last entry counts as the top. Its get() returns null once that activity has been
        // collected.
        return weakReferenceList.get(weakReferenceList.size() - 1).get();
    }
}
