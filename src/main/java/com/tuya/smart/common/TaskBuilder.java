/*
 * Collects options for an ApiClientHolder: five flags that all start true and an executor. build
 * then hands the builder itself to the ApiClientHolder constructor.
 */
package com.tuya.smart.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskBuilder {
    /**
     * One cached thread pool shared by every builder that keeps the default; it creates threads on
     * demand and reuses idle ones.
     */
    public static final ExecutorService defaultExecutor = Executors.newCachedThreadPool();

    public boolean retryEnabled = true;
    public boolean logEnabled = true;
    public boolean strictMode = true;
    public boolean threadSafe = true;
    public boolean cacheEnabled = true;
    public ExecutorService executor = defaultExecutor;


    public ApiClientHolder build() {
        return new ApiClientHolder(this);
    }


    /**
     * Setters return this so calls can chain before build.
     */
    public TaskBuilder setThreadSafe(boolean threadSafe) {
        this.threadSafe = threadSafe;
        return this;
    }

    public TaskBuilder setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
        return this;
    }

    public TaskBuilder setExecutor(ExecutorService executor) {
        this.executor = executor;
        return this;
    }
}
