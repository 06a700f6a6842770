/*
 * Holds one process-wide executor that runs posted Runnables serially on a HandlerThread named
 * "ipc_camera_global", and builds separate single-thread CameraExecutors for callers. The static
 * initializer creates the instance as soon as the class loads, so getInstance normally returns
 * that object. execute posts non-null commands to cameraGlobalHandler; null commands are not
 * posted. createIPCSDKExecutor is static and doesn't use the instance. Each call starts a new
 * thread that the caller owns and must stop with quite(). Nothing here ever quits the global
 * thread.
 */
package com.tuya.smart.camera.utils.chaos.thread;

import android.os.Handler;
import android.os.HandlerThread;

import com.tuya.smart.camera.utils.chaos.L;

import java.util.concurrent.Executor;

import unnamed.Tracer;

/**
 * 线程池管理类
 */
public final class UPThreadPoolManager implements Executor {

    public final static String TAG = "UPThreadPoolManager";
    /**
     * Set by the static initializer; being public and non-final, outside code can replace or clear
     * it, which is the only case in which getInstance builds a new instance.
     */
    public static UPThreadPoolManager mInstance;
    /**
     * Field initializers run before the constructor body, so this already holds the creation time
     * when the constructor logs it.
     */
    public long currentTimeMillis = System.currentTimeMillis();
    /**
     * Bound to the looper of the "ipc_camera_global" thread; every execute call posts here, so
     * tasks run one at a time in the order they were posted.
     */
    public Handler cameraGlobalHandler;

    static {
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        // Because creation happens at class load, the first use of the class, for instance a call
        // to the static createIPCSDKExecutor, also starts the global thread.
        mInstance = new UPThreadPoolManager();
    }


    /**
     * 创建单线程执行器
     *
     */
    public static Executor createIPCSDKExecutor(Object object) {
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        // The thread suffix is the text after the last dot of object.toString(): "a.b.Player"
        // gives "Player", and a default toString such as "a.b.Player@1f" gives "Player@1f". A null
        // object or text without a dot leaves the suffix empty, so the name is just "ipcsdk-".
        String simpleName = "";
        try {
            String objectThreadTag = object == null ? "" : object.toString();
            if (objectThreadTag.contains(".")) {
                simpleName = objectThreadTag.substring(objectThreadTag.lastIndexOf(".") + 1);
            }
        } catch (Exception ignored) {
            simpleName = "";
        }
        // Every call builds a fresh CameraExecutor with its own started thread, separate from the
        // global one; the caller must call quite() on it, or that thread keeps running.
        return new CameraExecutor("ipcsdk-" + simpleName);
    }

    /**
     * Locks on the class object so only one caller can create the instance; since the static
     * initializer already set mInstance, the branch runs only after it was cleared from outside.
     */
    public static UPThreadPoolManager getInstance() {
        synchronized (UPThreadPoolManager.class) {
            if (mInstance == null) {
                mInstance = new UPThreadPoolManager();
            }
        }
        return mInstance;
    }

    /**
     * 构造方法
     */
    public UPThreadPoolManager() {
        // Each construction starts another "ipc_camera_global" HandlerThread, and nothing in this
        // class quits it.
        L.d(TAG, "start time " + currentTimeMillis);
        HandlerThread handlerThread = new HandlerThread("ipc_camera_global");
        handlerThread.start();
        // HandlerThread.getLooper blocks until the started thread has prepared its looper, so the
        // handler is usable as soon as the constructor returns.
        cameraGlobalHandler = new Handler(handlerThread.getLooper());
    }


    @Override
    public void execute(Runnable command) {
        // Non-null commands are queued and execute returns without waiting for them to run; a null
        // command is simply not posted.
        if (command != null) {
            cameraGlobalHandler.post(command);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
        } else {
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
        }
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
    }
}
