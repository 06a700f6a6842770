/*
 * Part of the camera SDK stand-in (its native media libraries can't be had here): the executor the
 * camera middleware runs its network work on.
 */
package com.tuya.smart.camera.chaos.middleware;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Constants {
    public static final ExecutorService sNetExecutors = Executors.newCachedThreadPool();

    private Constants() {
    }
}
