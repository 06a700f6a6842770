/*
 * Delays a callback so that only the last value submitted within the delay window is delivered.
 * Each call cancels the still-pending task and schedules a new one on a single background thread,
 * so callbacks run off the caller's thread.
 */
package com.tuya.smart.community.family.house.certification.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class DebounceExecutor {

    private ScheduledExecutorService executor;
    private ScheduledFuture pendingTask;

    public DebounceExecutor() {
        executor = Executors.newSingleThreadScheduledExecutor();
    }

    public <T> void debounce(T value, long delay, Callback<T> callback) {
        // Cancelling first is what collapses a burst into one delivery. For example, with a 300 ms
        // delay, calls at 0 and 200 ms deliver only the second value, at 500 ms.
        cancelPending();
        pendingTask = executor.schedule(new DebouncedTask(value, callback), delay, TimeUnit.MILLISECONDS);
    }

    public void cancelPending() {
        if (pendingTask != null && !pendingTask.isDone()) {
            pendingTask.cancel(true); // 取消正在进行的任务
        }
    }

    public interface Callback<T> {
        void onResult(T value);
    }

    static class DebouncedTask<T> implements Runnable {
        private T value;
        private Callback<T> callback;

        public DebouncedTask(T value, Callback<T> callback) {
            this.value = value;
            this.callback = callback;
        }

        @Override
        public void run() {
            if (callback != null) {
                callback.onResult(value);
            }
        }
    }
}
