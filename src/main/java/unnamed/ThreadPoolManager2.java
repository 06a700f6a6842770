/*
 * Passes each task from its single shared instance to the SDK executor's method named for a
 * discard policy. It keeps no queue or state of its own.
 */
package unnamed;

import com.tuya.smart.android.common.task.TuyaExecutor;

/** Runs short background tasks on the SDK's threads. */
public final class ThreadPoolManager2 {
    private static final ThreadPoolManager2 INSTANCE = new ThreadPoolManager2();

    private ThreadPoolManager2() {
    }

    public static ThreadPoolManager2 getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        TuyaExecutor.getInstance().excutorDiscardPolicy(task);
    }
}
