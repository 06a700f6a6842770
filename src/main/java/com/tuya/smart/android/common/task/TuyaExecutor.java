package com.tuya.smart.android.common.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The SDK's background threads.
 */
public class TuyaExecutor {
    private static final TuyaExecutor INSTANCE = new TuyaExecutor();

    /** When all threads are busy and the queue is full, the task runs on the calling thread. */
    private final ThreadPoolExecutor callerRunsExecutor = new ThreadPoolExecutor(2, 4, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(64), new ThreadPoolExecutor.CallerRunsPolicy());

    /** When all threads are busy and the queue is full, the task is dropped. */
    private final ThreadPoolExecutor discardExecutor = new ThreadPoolExecutor(2, 4, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(64), new ThreadPoolExecutor.DiscardPolicy());

    /** When all threads are busy and the queue is full, the oldest waiting task is dropped for the new one. */
    private final ThreadPoolExecutor discardOldestExecutor = new ThreadPoolExecutor(2, 4, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(64), new ThreadPoolExecutor.DiscardOldestPolicy());

    /** One thread: its tasks run one after another, in the order given. */
    private final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

    public static TuyaExecutor getInstance() {
        return INSTANCE;
    }

    public void excutorCallerRunsPolicy(Runnable task) {
        callerRunsExecutor.execute(task);
    }

    public void excutorDiscardPolicy(Runnable task) {
        discardExecutor.execute(task);
    }

    public void excutorDiscardOldestPolicy(Runnable task) {
        discardOldestExecutor.execute(task);
    }

    public void executeSingleThread(Runnable task) {
        singleThreadExecutor.execute(task);
    }
}
