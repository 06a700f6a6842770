package com.community.app;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.util.Map;

/**
 * Lets the cloud calls that a test left running end before Robolectric sets up the next test: an answer that came
 * later would run at the next test's start, on the last test's screens, before its application exists.
 */
public class SettleCalls implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        for (int i = 0; i < 2000 && calling(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Whether a thread other than this one is in a call of the app's network layer. */
    private static boolean calling() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey() == Thread.currentThread()) {
                continue;
            }
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassName().equals("com.tuya.smart.android.network.Business")) {
                    return true;
                }
            }
        }
        return false;
    }
}
