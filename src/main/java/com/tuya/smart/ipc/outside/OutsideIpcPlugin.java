/*
 * Implements IIpcDiffPlugin as an annotated component service with a minimal feature set: native
 * libraries load through System.loadLibrary, a camera P2P object is created by reflection for a
 * provider, and queued work runs on one background thread. The log, log-upload, cache-eviction and
 * APM methods have empty bodies, so calls to them have no effect, and getClientTraceId answers the
 * constant "sdk" for any camera id.
 */
package com.tuya.smart.ipc.outside;

import android.app.Application;

import com.tuya.sdk.core.AbstractComponentService;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.camera.middleware.p2p.CameraStrategy;
import com.tuya.smart.components.annotation.TuyaComponentsService;
import com.tuya.smart.ipc.panel.api.IIpcDiffPlugin;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@TuyaComponentsService(IIpcDiffPlugin.class)
public class OutsideIpcPlugin extends AbstractComponentService implements IIpcDiffPlugin {
    private static final String TAG = OutsideIpcPlugin.class.getName();
    /**
     * Single-thread executor behind execute(); it stays null until the first call and no method
     * here shuts it down, so commands run one at a time in submission order.
     */
    private ExecutorService executor;

    @Override
    public void init(Application application) {
        L.i(TAG, "new instance");
    }

    @Override
    public void dependencies() {

    }

    @Override
    public void loadLibrary(String libraryName) {
        System.loadLibrary(libraryName);
    }

    /**
     * Looks up the class CameraStrategy maps to the provider and invokes its public no-argument
     * constructor; any exception from the lookup, the constructor search or the instantiation is
     * logged and null is returned, so callers must check for null.
     */
    public Object createCameraP2P(int provider, String devId) {
        Object cameraP2PSdk = null;
        try {
            cameraP2PSdk = CameraStrategy.getCamera(provider).getConstructor().newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            L.i(TAG, "generateCamera failed, provider: " + provider);
        }
        return cameraP2PSdk;
    }

    @Override
    public void execute(Runnable command) {
        // Created lazily on first use; the check is synchronized so only one executor is created.
        synchronized (this) {
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor();
            }
        }
        // A command submitted after the executor has been shut down is skipped without an
        // exception.
        if (!executor.isShutdown()) {
            executor.execute(command);
        }
    }

    @Override
    public int transformType(int type) {
        // Maps type 1 to 1 and every other value, including 0 and negatives, to 2.
        return type == 1 ? 1 : 2;
    }

    @Override
    public void sendCameraLog(Map<String, Object> map) {

    }

    @Override
    public void sendCameraLog(String uuid, Map<String, Object> map) {

    }

    @Override
    public void uploadCameraLog(int times, String uuid) {

    }

    @Override
    public void sendLog(String s) {

    }

    @Override
    public void sendNativeLog(String s) {

    }

    @Override
    public void sendIPCSDKVisionLog(String s) {

    }

    @Override
    public void sendFullLinkLog(String devId, String LINK_TAG, Object devInfo, String levelFlag, String s, long l) {

    }

    @Override
    public void sendFullLinkStartLog(String devId, Object devInfo) {

    }

    @Override
    public void frescoEvictFromCache(String uri) {

    }

    @Override
    public void sendAPMLog(String name, String data) {

    }

    @Override
    public void sendAPMLog(String name, Map data) {

    }

    @Override
    public String getClientTraceId(String cameraId) {
        return "sdk";
    }
}
