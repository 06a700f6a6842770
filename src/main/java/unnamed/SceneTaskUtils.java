/*
 * Counts the tasks for which isDevDelMark() is false; a null or empty list gives 0, and three
 * tasks with one of them marked give 2.
 */
package unnamed;

import com.tuya.smart.home.sdk.bean.scene.SceneTask;

import java.util.List;

public class SceneTaskUtils {

    /**
     * 计算执行任务中有效数量
     */
    public static int countValidTasks(List<SceneTask> tasks) {
        if (tasks == null || tasks.isEmpty()) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < tasks.size(); i++) {
            if (!tasks.get(i).isDevDelMark()) {
                count++;
            }
        }
        return count;
    }
}
