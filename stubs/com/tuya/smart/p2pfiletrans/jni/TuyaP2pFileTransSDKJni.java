/*
 * Stands in for the P2P file transfer SDK's native library (a device's albums over P2P can't be
 * had here): a transfer gets a handle and keeps its session id, but no device answers, so connect
 * fails (-1) and the album calls of a transfer that never connected fail too.
 */
package com.tuya.smart.p2pfiletrans.jni;

import com.tuya.smart.p2pfiletrans.callback.TuyaP2pFileTransListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class TuyaP2pFileTransSDKJni {
    private static final AtomicLong HANDLES = new AtomicLong();
    private static final Map<Long, Integer> SESSIONS = new ConcurrentHashMap<>();

    private TuyaP2pFileTransSDKJni() {
    }

    public static long createP2pFileTransfer(String deviceId, TuyaP2pFileTransListener callback) {
        long handle = HANDLES.incrementAndGet();
        SESSIONS.put(handle, -1);
        return handle;
    }

    public static int destroyP2pFileTransfer(long handle) {
        return SESSIONS.remove(handle) == null ? -1 : 0;
    }

    public static int connect(long handle, String host, String userName, String password, String sid,
                              boolean isMainRur, String deviceId) {
        return -1;
    }

    public static int disconnect(long handle) {
        return SESSIONS.containsKey(handle) ? 0 : -1;
    }

    public static int getSessionId(long handle) {
        Integer session = SESSIONS.get(handle);
        return session == null ? -1 : session;
    }

    public static int setSessionId(long handle, int sessionId) {
        if (!SESSIONS.containsKey(handle)) {
            return -1;
        }
        SESSIONS.put(handle, sessionId);
        return 0;
    }

    public static int queryAlbumFile(long handle, String albumName) {
        return -1;
    }

    public static int deleteAlbumFile(long handle, String albumName, String fileName) {
        return -1;
    }

    public static int startUploadFiles(long handle, String album, String port, String label, String jsonParam) {
        return -1;
    }

    public static int startDownloadFiles(long handle, String album, String path, String fileName) {
        return -1;
    }

    public static int cancelUpDownloadFile(long handle) {
        return -1;
    }
}
