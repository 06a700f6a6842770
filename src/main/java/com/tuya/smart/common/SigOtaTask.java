package com.tuya.smart.common;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * A SIG mesh OTA run as a chain of steps: each answer of the device moves it on to the next step.
 */
public class SigOtaTask {
    public final Queue<Runnable> steps = new ArrayDeque<>();

    public void proceed() {
        Runnable next = steps.poll();
        if (next != null) {
            next.run();
        }
    }
}
