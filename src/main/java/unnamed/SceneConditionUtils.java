/*
 * Enforces that a scene's condition list holds at most one special condition. A condition is
 * special when its entity type is 10, 16 or 6, or when its type is 3 and its sub-id is
 * "sunsetrise". containsCondition() wraps a type and value into a probe for canAddCondition(), and
 * hasDuplicateSpecialCondition() checks a list that already exists.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.smart.home.sdk.bean.scene.SceneCondition;

import java.util.ArrayList;
import java.util.List;

public class SceneConditionUtils {

    /**
     * 判断此条件是否可以加入
     * @return true，可以加入，false，不可以加入
     */
    public static boolean containsCondition(List<SceneCondition> conditions, int type, String value) {
        // The probe sets only type and sub-ids, which are the two fields isSpecialCondition()
        // reads.
        SceneCondition targetCondition = new SceneCondition();
        targetCondition.setEntityType(type);
        targetCondition.setEntitySubIds(value);
        return canAddCondition(conditions, targetCondition);
    }

    /**
     * 判断条件是否包含特殊类型，如果包含特殊类型之外再加入特殊类型，则返回false(不能加入)
     * @return true，可以加入，false，不可以加入
     */
    public static boolean canAddCondition(List<SceneCondition> conditions, SceneCondition targetCondition) {
        // An ordinary condition can always be added; for example, type 3 with any sub-id other
        // than "sunsetrise" returns true whatever the list holds.
        if (!isSpecialCondition(targetCondition)) {
            return true;
        }
        if (conditions == null || conditions.isEmpty()) {
            return true;
        }
        for (int i = 0; i < conditions.size(); i++) {
            if (isSpecialCondition(conditions.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断条件列表中是否有多个特殊条件
     */
    public static boolean hasDuplicateSpecialCondition(List<SceneCondition> conditions) {
        if (conditions == null || conditions.isEmpty()) {
            return false;
        }
        //累加是否特殊条件
        int count = 0;
        for (int i = 0; i < conditions.size(); i++) {
            if (isSpecialCondition(conditions.get(i))) {
                count ++;
            }
            // Stops at the second special condition; for example, types [10, 1, 6] return true
            // once index 2 is reached, and [10, 1] returns false.
            if (count > 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否特殊条件
     */
    private static boolean isSpecialCondition(SceneCondition condition) {
        // The list is rebuilt on every call, and contains() boxes the int entity type so that it
        // matches the Integer entries.
        List<Integer> typeList = new ArrayList<Integer>() {
            {
                add(10);
                add(16);
                add(6);
            }
        };
        if (typeList.contains(condition.getEntityType())) {
            return true;
        }
        // The sub-id must equal "sunsetrise" exactly; TextUtils.equals treats a null sub-id as no
        // match.
        if (condition.getEntityType() == 3) {
            if (TextUtils.equals(condition.getEntitySubIds(), "sunsetrise")) {
                return true;
            }
        }
        return false;
    }
}
