package com.tuya.smart.api.start;

/**
 * One step of the app's start pipeline: a module's start work, run once by run().
 */
public abstract class AbstractPipeLineRunnable implements Runnable {
}
