/*
 * Stands in for the camera SDK's P2P session (the native P2P and video libraries can't be had here): it reaches
 * the camera stand-ins of com.community.camera.LocalCameras. Connecting needs the camera online (and, with the
 * cloud's camera info, its P2P id and password); preview, talk, mute and snapshots need the connection. A started
 * preview hands one frame to the listener; a snapshot writes a plain picture. Playback answers from the camera's
 * SD-card recordings (days of a month, pieces of a day) and hands the frame at the time played to the listener.
 * Answers come on the main thread.
 */
package com.tuya.smart.camera.middleware.p2p;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.community.camera.LocalCameras;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OnP2PCameraListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.ipccamerasdk.bean.CameraInfoBean;
import com.tuya.smart.camera.ipccamerasdk.bean.ConfigCameraBean;
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Tracks one session in shared fields: connect stores the LocalCameras entry and takes a new
 * session id from a counter shared by all instances, and most operations first pass connected(),
 * which reports ERROR_NOT_CONNECTED when the camera is absent or has since gone offline. Live
 * preview and SD-card playback both drive the previewing flag, and a frame reaches the listener
 * only while it is set. succeed and fail read the session id when they are called and post the
 * callback to the main looper, so answers arrive after the call returns, even on the main thread.
 */
public class TuyaSmartCameraP2P implements ITuyaSmartCameraP2P<Object>, ICameraP2P {
    private static final AtomicInteger SESSIONS = new AtomicInteger();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final int sdkProvider;
    private LocalCameras.Camera camera;
    private String p2pId;
    private int sessionId = -1;
    private boolean previewing;
    private boolean talking;
    private File recording;
    private OnP2PCameraListener listener;
    private Object view;

    public TuyaSmartCameraP2P(int sdkProvider) {
        this.sdkProvider = sdkProvider;
    }

    public int getSdkProvider() {
        return sdkProvider;
    }

    /** The view the session draws on (the one TuyaCameraView made). */
    public Object getCameraView() {
        return view;
    }

    @Override
    public void generateCameraView(Object view) {
        this.view = view;
    }

    @Override
    public void connect(String devId, OperationDelegateCallBack callBack) {
        connect(devId, null, callBack);
    }

    @Override
    public void connect(String devId, CameraInfoBean info, OperationDelegateCallBack callBack) {
        LocalCameras.Camera target = LocalCameras.get(devId);
        if (target == null || !target.online) {
            fail(callBack, ERROR_OFFLINE);
        } else if (info != null && (!target.p2pId.equals(info.getP2pId()) || !target.password.equals(info.getPassword()))) {
            fail(callBack, ERROR_PASSWORD);
        } else {
            camera = target;
            sessionId = SESSIONS.incrementAndGet();
            succeed(callBack, "");
        }
    }

    @Override
    public void createDeviceIPC(OperationDelegateCallBack callBack, ConfigCameraBean config) {
        p2pId = config == null ? null : config.getP2pId();
        if (p2pId == null) {
            fail(callBack, ERROR_PASSWORD);
        } else {
            succeed(callBack, p2pId);
        }
    }

    @Override
    public void disconnect(OperationDelegateCallBack callBack) {
        camera = null;
        previewing = false;
        talking = false;
        sessionId = -1;
        succeed(callBack, "");
    }

    @Override
    public boolean isConnecting() {
        return camera != null;
    }

    @Override
    public void destroyP2P() {
        disconnect(null);
        listener = null;
        view = null;
    }

    @Override
    public void startPreview(OperationDelegateCallBack callBack) {
        startPreview(4, callBack);
    }

    @Override
    public void startPreview(int clarity, OperationDelegateCallBack callBack) {
        if (!connected(callBack)) {
            return;
        }
        previewing = true;
        succeed(callBack, String.valueOf(clarity));
        // One frame is posted per start, whereas the SDK keeps streaming frames for as long as the
        // preview runs.
        main.post(this::frame);
    }

    @Override
    public void stopPreview(OperationDelegateCallBack callBack) {
        if (connected(callBack)) {
            previewing = false;
            succeed(callBack, "");
        }
    }

    @Override
    public void setVideoClarity(int clarity, OperationDelegateCallBack callBack) {
        if (connected(callBack)) {
            succeed(callBack, String.valueOf(clarity));
        }
    }

    @Override
    public void startAudioTalk(OperationDelegateCallBack callBack) {
        if (connected(callBack)) {
            talking = true;
            succeed(callBack, "");
        }
    }

    @Override
    public void stopAudioTalk(OperationDelegateCallBack callBack) {
        if (connected(callBack)) {
            talking = false;
            succeed(callBack, "");
        }
    }

    public boolean isTalking() {
        return talking;
    }

    @Override
    public int getMute(ICameraP2P.PLAYMODE mode) {
        return camera == null ? 1 : camera.mute;
    }

    @Override
    public void setMute(ICameraP2P.PLAYMODE mode, int mute, OperationDelegateCallBack callBack) {
        if (connected(callBack)) {
            camera.mute = mute;
            succeed(callBack, String.valueOf(mute));
        }
    }

    @Override
    public void snapshot(String dir, Context context, ICameraP2P.PLAYMODE mode, OperationDelegateCallBack callBack) {
        if (!connected(callBack)) {
            return;
        }
        File file = picture(dir, System.currentTimeMillis() + ".jpg");
        if (file == null || !previewing) {
            fail(callBack, ERROR_NOT_CONNECTED);
        } else {
            succeed(callBack, file.getAbsolutePath());
        }
    }

    @Override
    public void snapshotSilence(String dir, String name) {
        if (camera != null && previewing) {
            picture(dir, name);
        }
    }

    @Override
    public void startRecordLocalMp4(String dir, Context context, OperationDelegateCallBack callBack) {
        if (connected(callBack)) {
            new File(dir).mkdirs();
            recording = new File(dir, System.currentTimeMillis() + ".mp4");
            succeed(callBack, "");
        }
    }

    @Override
    public void stopRecordLocalMp4(OperationDelegateCallBack callBack) {
        File file = recording;
        recording = null;
        if (file == null || camera == null) {
            fail(callBack, ERROR_NOT_CONNECTED);
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only an eight-byte file-type box header is written, with no video in it, where the
            // SDK records the stream into the file.
            out.write(new byte[]{0, 0, 0, 8, 'f', 't', 'y', 'p'});
            succeed(callBack, file.getAbsolutePath());
        } catch (Exception e) {
            fail(callBack, ERROR_NOT_CONNECTED);
        }
    }

    @Override
    public void registorOnP2PCameraListener(OnP2PCameraListener listener) {
        this.listener = listener;
    }

    @Override
    public void removeOnP2PCameraListener() {
        listener = null;
    }

    @Override
    public com.tuya.smart.android.camera.sdk.bean.CameraStatus getCameraStatus() {
        return new com.tuya.smart.android.camera.sdk.bean.CameraStatus(camera != null, previewing);
    }

    /** The camera's current picture, one solid colour, as a JPEG file. */
    private File picture(String dir, String name) {
        File folder = new File(dir);
        folder.mkdirs();
        File file = new File(folder, name);
        Bitmap bitmap = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        // The saved picture is a solid grey bitmap, not a decoded video frame as the SDK would
        // save.
        bitmap.eraseColor(Color.DKGRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    private void frame() {
        OnP2PCameraListener target = listener;
        if (target != null && previewing) {
            int width = 640;
            int height = 360;
            // The Y, U and V buffers are zero-filled, sized for 640 by 360 with quarter-size
            // chroma planes, rather than carrying decoded video.
            target.onReceiveFrameYUVData(sessionId, ByteBuffer.allocate(width * height), ByteBuffer.allocate(width * height / 4),
                    ByteBuffer.allocate(width * height / 4), width, height, 15, 1, System.currentTimeMillis(), 0, 0, this);
        }
    }

    private boolean connected(OperationDelegateCallBack callBack) {
        if (camera != null && camera.online) {
            return true;
        }
        fail(callBack, ERROR_NOT_CONNECTED);
        return false;
    }

    private void succeed(OperationDelegateCallBack callBack, String data) {
        int session = sessionId;
        if (callBack != null) {
            main.post(() -> callBack.onSuccess(session, 0, data));
        }
    }

    private void fail(OperationDelegateCallBack callBack, int code) {
        int session = sessionId;
        if (callBack != null) {
            main.post(() -> callBack.onFailure(session, 0, code));
        }
    }

    // SD-card playback: what the camera's card keeps (LocalCameras.Camera.recordings), by the phone's time zone.
    private long[] playing;

    /** The days (1-31) of a month that have recordings on the card, as a JSON list in order. */
    @Override
    public void queryRecordDaysByMonth(int year, int month, OperationDelegateCallBack callBack) {
        if (!connected(callBack)) {
            return;
        }
        java.util.TreeSet<Integer> days = new java.util.TreeSet<>();
        java.util.Calendar day = java.util.Calendar.getInstance();
        for (long[] recording : camera.recordings) {
            day.setTimeInMillis(recording[0] * 1000L);
            if (day.get(java.util.Calendar.YEAR) == year && day.get(java.util.Calendar.MONTH) + 1 == month) {
                days.add(day.get(java.util.Calendar.DAY_OF_MONTH));
            }
        }
        succeed(callBack, com.alibaba.fastjson.JSON.toJSONString(days));
    }

    /** The recordings that start on a day, in time order, as JSON: [{"startTime", "endTime" (seconds), "type"}]. */
    @Override
    public void queryRecordTimeSliceByDay(int year, int month, int day, OperationDelegateCallBack callBack) {
        if (!connected(callBack)) {
            return;
        }
        java.util.Calendar from = java.util.Calendar.getInstance();
        from.clear();
        from.set(year, month - 1, day);
        long start = from.getTimeInMillis() / 1000L;
        from.add(java.util.Calendar.DAY_OF_MONTH, 1);
        long end = from.getTimeInMillis() / 1000L;
        java.util.List<long[]> found = new java.util.ArrayList<>();
        for (long[] recording : camera.recordings) {
            if (recording[0] >= start && recording[0] < end) {
                found.add(recording);
            }
        }
        found.sort((a, b) -> Long.compare(a[0], b[0]));
        com.alibaba.fastjson.JSONArray pieces = new com.alibaba.fastjson.JSONArray();
        for (long[] recording : found) {
            com.alibaba.fastjson.JSONObject piece = new com.alibaba.fastjson.JSONObject();
            piece.put("startTime", recording[0]);
            piece.put("endTime", recording[1]);
            piece.put("type", recording[2]);
            pieces.add(piece);
        }
        succeed(callBack, pieces.toJSONString());
    }

    /**
     * Plays the card's recording from startTime to endTime from playTime on: it must be on the card and playTime
     * within it. The listener gets the frame at playTime (its timestamp in milliseconds).
     */
    @Override
    public void startPlayBack(int startTime, int endTime, int playTime, OperationDelegateCallBack callBack) {
        if (!connected(callBack)) {
            return;
        }
        for (long[] recording : camera.recordings) {
            if (recording[0] == startTime && recording[1] == endTime && playTime >= startTime && playTime <= endTime) {
                playing = new long[]{startTime, endTime, playTime};
                previewing = true;
                succeed(callBack, String.valueOf(playTime));
                // As with live preview, one frame is posted per start or resume instead of a
                // running stream.
                main.post(this::playBackFrame);
                return;
            }
        }
        fail(callBack, ERROR_NOT_CONNECTED);
    }

    @Override
    public void pausePlayBack(OperationDelegateCallBack callBack) {
        if (playingBack(callBack)) {
            previewing = false;
            succeed(callBack, String.valueOf(playing[2]));
        }
    }

    @Override
    public void resumePlayBack(OperationDelegateCallBack callBack) {
        if (playingBack(callBack)) {
            previewing = true;
            succeed(callBack, String.valueOf(playing[2]));
            main.post(this::playBackFrame);
        }
    }

    /** Whether a recording of the card is being played; else the callback hears of the failure, once. */
    private boolean playingBack(OperationDelegateCallBack callBack) {
        if (!connected(callBack)) {
            return false;
        }
        if (playing == null) {
            fail(callBack, ERROR_NOT_CONNECTED);
            return false;
        }
        return true;
    }

    @Override
    public void stopPlayBack(OperationDelegateCallBack callBack) {
        playing = null;
        previewing = false;
        succeed(callBack, "");
    }

    private void playBackFrame() {
        OnP2PCameraListener target = listener;
        long[] piece = playing;
        if (target != null && piece != null && previewing) {
            // The frame carries no picture: two by two pixels of zeros, with the play position
            // (playTime minus startTime) and the piece's length in seconds passed after the
            // millisecond timestamp.
            target.onReceiveFrameYUVData(sessionId, ByteBuffer.allocate(4), ByteBuffer.allocate(1), ByteBuffer.allocate(1), 2, 2,
                    15, 1, piece[2] * 1000L, piece[2] - piece[0], piece[1] - piece[0], this);
        }
    }
}
